/*
 * Models a two-input NOR gate. The constructor builds two input pin shapes and one output pin
 * shape with matching IoFormat holders, registers them in the superclass lists in pin order and
 * evaluates once. drawing places the pins from the current start point and paints a 20 by 20 box
 * labelled ">1" with wires and a negation bubble. doLogic computes the output, taking unconnected
 * inputs as false.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nor2 extends LogicUnit implements Serializable {

    private static final long serialVersionUID = 1435493057783722885L;
    private RectangularShape in1, in2, out1;
    private IoFormat input1, input2, output1;

    public Nor2(int x, int y) {
        setType((byte) 52);
        setStartX(x);
        setStartY(y);
        setStartXbackUp(x);
        setStartYbackUp(y);
        setHeight(20);
        setWidth(20);

        // adds in pins /////////////////////////////////////////
        in1 = new Ellipse2D.Float();
        in2 = new Ellipse2D.Float();
        out1 = new Ellipse2D.Float();
        // Insertion order keeps in1 and input1 at index 0 and in2 and input2 at index 1, the
        // indices doLogic reads.
        getIns().add(in1);
        getIns().add(in2);
        getOuts().add(out1);
        // instantiates inputs and outputs
        input1 = new IoFormat();
        input2 = new IoFormat();
        output1 = new IoFormat();
        // adds i/o to superclass's arrays
        getInputs().add(input1);
        getInputs().add(input2);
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
        out1.setFrame(getStartX() + 32, getStartY() + 8, 4, 4);

        // construction of the NOR
        g.setColor(Color.BLACK);
        g.drawRect(getStartX(), getStartY(), 20, 20);
        g.drawString(">1", getStartX() + 4, getStartY() + 12);
        // wiring
        g.drawLine(getStartX() + 26, getStartY() + 10, getStartX() + 35, getStartY() + 10);
        g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
        g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
        g.drawOval(getStartX() + 20, getStartY() + 7, 6, 6);

        // draw "pins"
        ga.draw(in1);
        ga.draw(in2);
        ga.draw(out1);
        ga.fill(in1);
        ga.fill(in2);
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
        if (getInputs().get(0).getIoCon() == false && getInputs().get(1).getIoCon() == false) {
            getOutputs().get(0).setIoValue(false);
            getOutputs().get(0).setIoCon(false);
        } else {// sets output0 (2 input NOR logic)
            // Example: input 0 connected and true, with input 1 unconnected and forced false,
            // gives OR true and output false. Input 0 connected and false gives output true.
            getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() || getInputs().get(1).getIoValue()));
            getOutputs().get(0).setIoCon(true);
        }
    }
}
