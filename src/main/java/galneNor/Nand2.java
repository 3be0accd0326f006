/*
 * Models a two-input NAND gate part that can be drawn on a canvas. The constructor creates one
 * ellipse and one IoFormat per pin, adds them to the LogicUnit lists in matching order and
 * evaluates once. drawing places the pins relative to the start point and draws the body, and
 * doLogic sets the single output from the two input IoFormats.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nand2 extends LogicUnit implements Serializable {

	

	private static final long serialVersionUID = -1176829792114189105L;
	private RectangularShape in1;
	private RectangularShape in2;
	private RectangularShape out1;
	
	private IoFormat input1;
	private IoFormat input2;
	private IoFormat output1;

	
	public Nand2(int x1, int y1) {
		byte type = 42;
		setType(type);
		setStartX(x1);
		setStartY(y1);
		setStartXbackUp(x1);
		setStartYbackUp(y1);
		setHeight(20);
		setWidth(20);
		in1 = new Ellipse2D.Float();
		in2 = new Ellipse2D.Float();
		out1 = new Ellipse2D.Float();
		
		getIns().add(in1);
		getIns().add(in2);
		getOuts().add(out1);
		
		input1 = new IoFormat();
		input2 = new IoFormat();
		output1 = new IoFormat();
		
		getInputs().add(input1);
		getInputs().add(input2);
		getOutputs().add(output1);
		
		doLogic();
	}

	@Override
	public void drawing(Graphics g){
		Graphics2D ga = (Graphics2D) g;
		
		// Pin frames are recomputed on each paint so they track the start point. The output pin
		// sits past the 6-pixel inversion bubble at x+20.
		in1.setFrame(getStartX()-10, getStartY() + 3, 4, 4);
		in2.setFrame(getStartX()-10, getStartY() + 13, 4, 4);
		out1.setFrame(getStartX() + 32, getStartY() + 8, 4, 4);
		
		
		g.setColor(Color.BLACK);
		
		
		g.drawRect(getStartX(), getStartY(), 20, 20);
		g.drawString("&", getStartX() + 8, getStartY() + 12);
		g.drawLine(getStartX() + 26, getStartY() + 10, getStartX() + 35, getStartY() + 10);
		g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
		g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
		g.drawOval(getStartX() + 20, getStartY() + 7, 6, 6);
		
		ga.draw(in1);
		ga.draw(in2);
		ga.draw(out1);
		
		ga.fill(in1);
		ga.fill(in2);
		ga.fill(out1);
	}

	@Override
	public void doLogic(){
		// Unconnected inputs are forced true, the neutral value for AND, so they cannot pull the
		// result.
		for(byte i = 0; i < getInputs().size(); i++){
			if(!getInputs().get(i).getIoCon())
				getInputs().get(i).setIoValue(true);
		}
		// With neither input connected, the output is cleared and marked unconnected; otherwise it
		// is marked connected. Example: input 1 connected and false, with input 2 floating (forced
		// true), gives !(false && true) = true.
		if(!(getInputs().get(0).getIoCon())&&!(getInputs().get(1).getIoCon())){
			getOutputs().get(0).setIoValue(false);
			getOutputs().get(0).setIoCon(false);}
		else{
			getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() && getInputs().get(1).getIoValue()));
			getOutputs().get(0).setIoCon(true);
		}
	}
}
