/*
 * Models an eight-input NOR gate that is placed on a drawing surface. The constructor sets the
 * position, creates eight input pin shapes, one output pin shape and matching IoFormat signal
 * holders, and registers both groups in the superclass lists in pin order. It then evaluates once.
 * drawing recomputes pin positions from the current start point and paints a tall box labelled
 * ">1", the wires, a negation bubble and the pins. doLogic computes the output as the NOR of the
 * eight inputs, with unconnected inputs counted as false.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nor8 extends LogicUnit implements Serializable {

    private static final long serialVersionUID = 7974790133855322718L;
    /**
     * Pin shapes. Their frames are written only in drawing, so before the first draw they keep the
     * empty frame of a new Ellipse2D.Float.
     */
    private RectangularShape in1, in2, in3, in4, in5, in6, in7, in8, out1;
    /**
     * Signal holders. input1 to input8 land at getInputs indices 0 to 7, which doLogic reads
     * directly.
     */
    private IoFormat input1, input2, input3, input4, input5, input6, input7, input8, output1;

    public Nor8(int x, int y) {
        // Type code passed to the superclass. The backup start coordinates begin equal to the
        // placement point.
        setType((byte) 58);
        setStartX(x);
        setStartY(y);
        setStartXbackUp(x);
        setStartYbackUp(y);
        setHeight(20);
        setWidth(80);
        // adds in pins /////////////////////////////////////////
        in1 = new Ellipse2D.Float();
        in2 = new Ellipse2D.Float();
        in3 = new Ellipse2D.Float();
        in4 = new Ellipse2D.Float();
        in5 = new Ellipse2D.Float();
        in6 = new Ellipse2D.Float();
        in7 = new Ellipse2D.Float();
        in8 = new Ellipse2D.Float();
        out1 = new Ellipse2D.Float();
        // Adding in pin order keeps getIns index k tied to the pin drawn k-th from the top and to
        // getInputs index k.
        getIns().add(in1);
        getIns().add(in2);
        getIns().add(in3);
        getIns().add(in4);
        getIns().add(in5);
        getIns().add(in6);
        getIns().add(in7);
        getIns().add(in8);
        getOuts().add(out1);

        // instantiates inputs and outputs
        input1 = new IoFormat();
        input2 = new IoFormat();
        input3 = new IoFormat();
        input4 = new IoFormat();
        input5 = new IoFormat();
        input6 = new IoFormat();
        input7 = new IoFormat();
        input8 = new IoFormat();
        output1 = new IoFormat();
        // adds i/o to superclass's arrays
        getInputs().add(input1);
        getInputs().add(input2);
        getInputs().add(input3);
        getInputs().add(input4);
        getInputs().add(input5);
        getInputs().add(input6);
        getInputs().add(input7);
        getInputs().add(input8);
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
        in4.setFrame(getStartX() - 10, getStartY() + 33, 4, 4);
        in5.setFrame(getStartX() - 10, getStartY() + 43, 4, 4);
        in6.setFrame(getStartX() - 10, getStartY() + 53, 4, 4);
        in7.setFrame(getStartX() - 10, getStartY() + 63, 4, 4);
        in8.setFrame(getStartX() - 10, getStartY() + 73, 4, 4);
        // The output pin is centred at (startX + 34, startY + 40), on the output wire and level
        // with the bubble, halfway down the 80-tall body.
        out1.setFrame(getStartX() + 32, getStartY() + 38, 4, 4);

        // construction of the NOR
        g.setColor(Color.BLACK);
        // The body is 20 wide and 80 tall, so each input has a 10-pixel slot.
        g.drawRect(getStartX(), getStartY(), 20, 80);
        g.drawString(">1", getStartX() + 4, getStartY() + 12);
        // wiring
        g.drawLine(getStartX() + 26, getStartY() + 40, getStartX() + 35, getStartY() + 40);
        g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
        g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
        g.drawLine(getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
        g.drawLine(getStartX() - 10, getStartY() + 35, getStartX(), getStartY() + 35);
        g.drawLine(getStartX() - 10, getStartY() + 45, getStartX(), getStartY() + 45);
        g.drawLine(getStartX() - 10, getStartY() + 55, getStartX(), getStartY() + 55);
        g.drawLine(getStartX() - 10, getStartY() + 65, getStartX(), getStartY() + 65);
        g.drawLine(getStartX() - 10, getStartY() + 75, getStartX(), getStartY() + 75);
        // The bubble runs from startX + 20 to startX + 26, bridging the box edge and the output
        // wire, which starts at startX + 26.
        g.drawOval(getStartX() + 20, getStartY() + 37, 6, 6);

        // draw "pins"
        ga.draw(in1);
        ga.draw(in2);
        ga.draw(in3);
        ga.draw(in4);
        ga.draw(in5);
        ga.draw(in6);
        ga.draw(in7);
        ga.draw(in8);
        ga.draw(out1);
        ga.fill(in1);
        ga.fill(in2);
        ga.fill(in3);
        ga.fill(in4);
        ga.fill(in5);
        ga.fill(in6);
        ga.fill(in7);
        ga.fill(in8);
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
                && getInputs().get(2).getIoCon() == false && getInputs().get(3).getIoCon() == false
                && getInputs().get(4).getIoCon() == false && getInputs().get(5).getIoCon() == false
                && getInputs().get(6).getIoCon() == false && getInputs().get(7).getIoCon() == false) {
            getOutputs().get(0).setIoValue(false);
            getOutputs().get(0).setIoCon(false);
        } else {// sets output0 (8 input NOR logic)
            // Example: input 5 connected and true, with the others unconnected and forced false,
            // gives OR true and output false. Every connected input false gives output true.
            getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() || getInputs().get(1).getIoValue()
                    || getInputs().get(2).getIoValue() || getInputs().get(3).getIoValue()
                    || getInputs().get(4).getIoValue() || getInputs().get(5).getIoValue()
                    || getInputs().get(6).getIoValue() || getInputs().get(7).getIoValue()));
            // The output counts as connected once at least one input is connected.
            getOutputs().get(0).setIoCon(true);
        }
    }
}
