/*
 * Models a four-input NAND gate part that can be drawn on a canvas. The constructor creates one
 * ellipse and one IoFormat per pin, adds them to the LogicUnit lists in the same order and
 * evaluates once. drawing places four input pins 10 pixels apart down the left edge and the output
 * pin behind a bubble on the right, all measured from the start point. doLogic treats floating
 * inputs as true, and it marks the output unconnected only when every input is floating.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nand4 extends LogicUnit implements Serializable{
	

	private static final long serialVersionUID = -3288939707836525379L;
	private RectangularShape in1;
	private RectangularShape in2;
	private RectangularShape in3;
	private RectangularShape in4;
	private RectangularShape out1;
	
	private IoFormat input1;
	private IoFormat input2;
	private IoFormat input3;
	private IoFormat input4;
	private IoFormat output1;

	
	public Nand4(int x1, int y1) {
		byte type = 44;
		setType(type);
		setStartX(x1);
		setStartY(y1);
		setStartXbackUp(x1);
		setStartYbackUp(y1);
		setHeight(20);
		setWidth(40);
		
		in1 = new Ellipse2D.Float();
		in2 = new Ellipse2D.Float();
		in3 = new Ellipse2D.Float();
		in4 = new Ellipse2D.Float();
		out1 = new Ellipse2D.Float();
		
		getIns().add(in1);
		getIns().add(in2);
		getIns().add(in3);
		getIns().add(in4);
		getOuts().add(out1);
		
		input1 = new IoFormat();
		input2 = new IoFormat();
		input3 = new IoFormat();
		input4 = new IoFormat();
		output1 = new IoFormat();
		
		getInputs().add(input1);
		getInputs().add(input2);
		getInputs().add(input3);
		getInputs().add(input4);
		getOutputs().add(output1);
		
		doLogic();
	}

	@Override
	public void drawing(Graphics g){
		Graphics2D ga = (Graphics2D) g;
		in1.setFrame(getStartX()-10, getStartY() + 3, 4, 4);
		in2.setFrame(getStartX()-10, getStartY() + 13, 4, 4);
		in3.setFrame(getStartX()-10, getStartY() + 23, 4, 4);
		in4.setFrame(getStartX()-10, getStartY() + 33, 4, 4);
		// The output pin is centred on the 40-pixel-high body at y+18. It is recomputed on every
		// paint so it moves with the part.
		out1.setFrame(getStartX() + 32, getStartY() + 18, 4, 4);
		
		g.setColor(Color.BLACK);
		
		
		g.drawRect(getStartX(), getStartY(), 20, 40);
		g.drawString("&", getStartX() + 8, getStartY() + 12);
		g.drawLine(getStartX() + 26, getStartY() + 20, getStartX() + 35, getStartY() + 20);
		g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
		g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
		g.drawLine(getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
		g.drawLine(getStartX() - 10, getStartY() + 35, getStartX(), getStartY() + 35);
		g.drawOval(getStartX() + 20, getStartY() + 17, 6, 6);
		
		ga.draw(in1);
		ga.draw(in2);
		ga.draw(in3);
		ga.draw(in4);
		ga.draw(out1);
		
		ga.fill(in1);
		ga.fill(in2);
		ga.fill(in3);
		ga.fill(in4);
		ga.fill(out1);
	}

	@Override
	public void doLogic(){
		// Each unconnected input is overwritten with true, the neutral value for AND, so a
		// floating pin never forces the output high.
		for(byte i = 0; i < getInputs().size(); i++){
			if(!getInputs().get(i).getIoCon())
				getInputs().get(i).setIoValue(true);
		}
		// When all four inputs are floating, the output is cleared and marked unconnected rather
		// than computed from the four forced-true values.
		if(!(getInputs().get(0).getIoCon())&&!(getInputs().get(1).getIoCon())&&!(getInputs().get(2).getIoCon())&&!(getInputs().get(3).getIoCon())){
			getOutputs().get(0).setIoValue(false);
			getOutputs().get(0).setIoCon(false);}
		else{
			// Example: three inputs connected and true, plus one floating (forced true), give
			// !(true && true && true && true) = false. The output is marked connected as soon as
			// any single input is wired.
			getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() && getInputs().get(1).getIoValue() && getInputs().get(2).getIoValue() && getInputs().get(3).getIoValue()));
			getOutputs().get(0).setIoCon(true);
		}
	}
}
