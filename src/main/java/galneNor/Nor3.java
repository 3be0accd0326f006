/*
 * Models a three-input NOR gate. The constructor creates three input pin shapes, one output pin
 * shape and matching IoFormat holders, adds them to the superclass lists in pin order and
 * evaluates once. drawing lays out the pins from the current start point around a 20 by 30 box
 * labelled ">1". doLogic sets the output to the NOR of the inputs, with unconnected inputs read as
 * false.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nor3 extends LogicUnit implements Serializable {

    private static final long serialVersionUID = 5953813568636328314L;
    /**
     * Pin shapes whose frames are set only in drawing. Their getIns order, in1 to in3, matches
     * getInputs order input1 to input3.
     */
    private RectangularShape in1, in2, in3, out1;
    private IoFormat input1, input2, input3, output1;

    public Nor3(int x, int y) {
        setType((byte) 53);
        setStartX(x);
        setStartY(y);
        setStartXbackUp(x);
        setStartYbackUp(y);
        setHeight(20);
        setWidth(30);
        // adds in pins /////////////////////////////////////////
        in1 = new Ellipse2D.Float();
        in2 = new Ellipse2D.Float();
        in3 = new Ellipse2D.Float();
        out1 = new Ellipse2D.Float();
        getIns().add(in1);
        getIns().add(in2);
        getIns().add(in3);
        getOuts().add(out1);

        // instantiates inputs and outputs
        input1 = new IoFormat();
        input2 = new IoFormat();
        input3 = new IoFormat();
        output1 = new IoFormat();
        // adds i/o to superclass's arrays
        getInputs().add(input1);
        getInputs().add(input2);
        getInputs().add(input3);
        getOutputs().add(output1);
        // calls doLogic to honour default values for i/o
        doLogic();
    }

    @Override
    public void drawing(Graphics g) {
        Graphics2D ga = (Graphics2D) g;
        // placement of input and output pins
        in1.setFrame(getStartX() - 10, getStartY() + 3, 4, 4);
        in2.setFrame(getStartX() - 10, getStartY() + 13, 4, 4);
        in3.setFrame(getStartX() - 10, getStartY() + 23, 4, 4);
        out1.setFrame(getStartX() + 32, getStartY() + 13, 4, 4);

        // construction of the NOR
        g.setColor(Color.BLACK);
        // The box height of 30 gives each of the three inputs a 10-pixel slot.
        g.drawRect(getStartX(), getStartY(), 20, 30);
        g.drawString(">1", getStartX() + 4, getStartY() + 12);
        // wiring
        g.drawLine(getStartX() + 26, getStartY() + 15, getStartX() + 35, getStartY() + 15);
        g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
        g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
        g.drawLine(getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
        g.drawOval(getStartX() + 20, getStartY() + 12, 6, 6);
        // draw the "pins"
        ga.draw(in1);
        ga.draw(in2);
        ga.draw(in3);
        ga.draw(out1);
        ga.fill(in1);
        ga.fill(in2);
        ga.fill(in3);
        ga.fill(out1);
    }

    @Override
    public void doLogic() {
        // disconnected inputs are automatically set to "false"
        for (byte i = 0; i < getInputs().size(); i++) {
            if (getInputs().get(i).getIoCon() == false) {
                getInputs().get(i).setIoValue(false);
            }
        }
        // automatically sets output to "false" if inputs all disconnected
        if (getInputs().get(0).getIoCon() == false && getInputs().get(1).getIoCon() == false
                && getInputs().get(2).getIoCon() == false) {
            getOutputs().get(0).setIoValue(false);
            getOutputs().get(0).setIoCon(false);
        } else {// sets output0 (3 input NOR logic)
            // Example: inputs false, true, false (any mix of connected and forced) gives OR true
            // and output false. All false with at least one connected gives true.
            getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() || getInputs().get(1).getIoValue()
                    || getInputs().get(2).getIoValue()));
            getOutputs().get(0).setIoCon(true);
        }
    }
}
