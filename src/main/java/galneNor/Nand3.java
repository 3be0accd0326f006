/*
 * Models a three-input NAND gate part that can be drawn on a canvas. The constructor creates one
 * ellipse and one IoFormat per pin, adds them to the LogicUnit lists in the same order and
 * evaluates once. drawing lays the three input pins 10 pixels apart down the left edge and the
 * output on the right, all relative to the start point. doLogic fills floating inputs with true
 * before computing the output.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Nand3 extends LogicUnit implements Serializable{
	

	private static final long serialVersionUID = 2164129038276704069L;
	private RectangularShape in1;
	private RectangularShape in2;
	private RectangularShape in3;
	private RectangularShape out1;
	
	private IoFormat input1;
	private IoFormat input2;
	private IoFormat input3;
	private IoFormat output1;

	
	public Nand3(int x1, int y1) {
		byte type = 43;
		setType(type);
		setStartX(x1);
		setStartY(y1);
		setStartXbackUp(x1);
		setStartYbackUp(y1);
		setHeight(20);
		setWidth(30);
		
		in1 = new Ellipse2D.Float();
		in2 = new Ellipse2D.Float();
		in3 = new Ellipse2D.Float();
		out1 = new Ellipse2D.Float();
		
		getIns().add(in1);
		getIns().add(in2);
		getIns().add(in3);
		getOuts().add(out1);
		
		input1 = new IoFormat();
		input2 = new IoFormat();
		input3 = new IoFormat();
		output1 = new IoFormat();
		
		getInputs().add(input1);
		getInputs().add(input2);
		getInputs().add(input3);
		getOutputs().add(output1);
		
		doLogic();
	}

	@Override
	public void drawing(Graphics g){
		Graphics2D ga = (Graphics2D) g;
		in1.setFrame(getStartX()-10, getStartY() + 3, 4, 4);
		in2.setFrame(getStartX()-10, getStartY() + 13, 4, 4);
		in3.setFrame(getStartX()-10, getStartY() + 23, 4, 4);
		// The output pin is centred on the 30-pixel-high body at y+13, level with the bubble at
		// y+12 and the output line at y+15.
		out1.setFrame(getStartX() + 32, getStartY() + 13, 4, 4);
		
		g.setColor(Color.BLACK);
		
		
		g.drawRect(getStartX(), getStartY(), 20, 30);
		g.drawString("&", getStartX() + 8, getStartY() + 12);
		g.drawLine(getStartX() + 26, getStartY() + 15, getStartX() + 35, getStartY() + 15);
		g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
		g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
		g.drawLine(getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
		g.drawOval(getStartX() + 20, getStartY() + 12, 6, 6);
		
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
	public void doLogic(){
		// Unconnected inputs are set true so that only connected inputs decide the AND.
		for(byte i = 0; i < getInputs().size(); i++){
			if(!getInputs().get(i).getIoCon())
				getInputs().get(i).setIoValue(true);
		}
		// The output is cleared and marked unconnected only when all three inputs are floating;
		// one connected input makes the output connected.
		if(!(getInputs().get(0).getIoCon())&&!(getInputs().get(1).getIoCon())&&!(getInputs().get(2).getIoCon())){
			getOutputs().get(0).setIoValue(false);
			getOutputs().get(0).setIoCon(false);}
		else{
			// Example: inputs true, true and floating (forced true) give !(true && true && true) =
			// false. Any connected false input makes the output true.
			getOutputs().get(0).setIoValue(!(getInputs().get(0).getIoValue() && getInputs().get(1).getIoValue() && getInputs().get(2).getIoValue()));
			getOutputs().get(0).setIoCon(true);
		}
	}
}
