/*
 * Models an eight-input multiplexer part, with three select pins and an enable pin, that can be
 * drawn on a canvas. The constructor builds twelve input pins and two output pins. Each pin has a
 * small ellipse for drawing and an IoFormat holding its value and connection flag. The constructor
 * registers them in the lists inherited from LogicUnit and evaluates once. drawing moves the pin
 * ellipses to the current start point on every paint, and doLogic reads the input IoFormats to set
 * both outputs.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Mux151 extends LogicUnit implements Serializable {


	private static final long serialVersionUID = 6970959693906884164L;
	/**
	 * Pin ellipses: in1 to in8 are the data pins on the left edge, in9 to in11 are the three
	 * select pins on top, and in12 is the pin below the body. Each has an empty frame until
	 * drawing gives it one.
	 */
	private RectangularShape in1;
	private RectangularShape in2;
	private RectangularShape in3;
	private RectangularShape in4;
	private RectangularShape in5;
	private RectangularShape in6;
	private RectangularShape in7;
	private RectangularShape in8;
	private RectangularShape in9;
	private RectangularShape in10;
	private RectangularShape in11;
	private RectangularShape in12;
	
	/**
	 * out1 carries the selected data value; out2, drawn behind a bubble, carries its inverse.
	 */
	private RectangularShape out1;
	private RectangularShape out2;
	
	/**
	 * Value and connection state per pin; input1 to input12 occupy list indices 0 to 11 in that
	 * order.
	 */
	private IoFormat input1;
	private IoFormat input2;
	private IoFormat input3;
	private IoFormat input4;
	private IoFormat input5;
	private IoFormat input6;
	private IoFormat input7;
	private IoFormat input8;
	private IoFormat input9;
	private IoFormat input10;
	private IoFormat input11;
	private IoFormat input12;
	
	private IoFormat output1;
	private IoFormat output2;

	
	public Mux151(int x1, int y1) {
		byte type = 88;
		setType(type);
		setStartX(x1);
		setStartY(y1);
		setStartXbackUp(x1);
		setStartYbackUp(y1);
		setHeight(40);
		setWidth(80);
		
		in1 = new Ellipse2D.Float();
		in2 = new Ellipse2D.Float();
		in3 = new Ellipse2D.Float();
		in4 = new Ellipse2D.Float();
		in5 = new Ellipse2D.Float();
		in6 = new Ellipse2D.Float();
		in7 = new Ellipse2D.Float();
		in8 = new Ellipse2D.Float();
		in9 = new Ellipse2D.Float();
		in10 = new Ellipse2D.Float();
		in11 = new Ellipse2D.Float();
		in12 = new Ellipse2D.Float();
		
		out1 = new Ellipse2D.Float();
		out2 = new Ellipse2D.Float();
		
		// The shape lists and the value lists are filled in the same order, so index i refers to
		// the same pin in each. doLogic depends on indices 8 to 11 being the select and enable
		// pins.
		getIns().add(in1);
		getIns().add(in2);
		getIns().add(in3);
		getIns().add(in4);
		getIns().add(in5);
		getIns().add(in6);
		getIns().add(in7);
		getIns().add(in8);
		getIns().add(in9);
		getIns().add(in10);
		getIns().add(in11);
		getIns().add(in12);
		
		getOuts().add(out1);
		getOuts().add(out2);
		
		input1 = new IoFormat();
		input2 = new IoFormat();
		input3 = new IoFormat();
		input4 = new IoFormat();
		input5 = new IoFormat();
		input6 = new IoFormat();
		input7 = new IoFormat();
		input8 = new IoFormat();
		input9 = new IoFormat();
		input10 = new IoFormat();
		input11 = new IoFormat();
		input12 = new IoFormat();
		
		output1 = new IoFormat();
		output2 = new IoFormat();
		
		getInputs().add(input1);
		getInputs().add(input2);
		getInputs().add(input3);
		getInputs().add(input4);
		getInputs().add(input5);
		getInputs().add(input6);
		getInputs().add(input7);
		getInputs().add(input8);
		getInputs().add(input9);
		getInputs().add(input10);
		getInputs().add(input11);
		getInputs().add(input12);
		
		getOutputs().add(output1);
		getOutputs().add(output2);
		
		// Evaluating here gives the outputs a state derived from the fresh inputs before anything
		// is wired.
		doLogic();
	}

	@Override
	public void drawing(Graphics g){
		Graphics2D ga = (Graphics2D) g;
		// Pin frames are recomputed from the start point on every paint, so they follow the part
		// after it moves. Data pins sit 10 pixels apart, from y+3 down to y+73.
		in1.setFrame(getStartX()-10, getStartY() + 3, 4, 4);
		in2.setFrame(getStartX()-10, getStartY() + 13, 4, 4);
		in3.setFrame(getStartX()-10, getStartY() + 23, 4, 4);
		in4.setFrame(getStartX()-10, getStartY() + 33, 4, 4);
		in5.setFrame(getStartX()-10, getStartY() + 43, 4, 4);
		in6.setFrame(getStartX()-10, getStartY() + 53, 4, 4);
		in7.setFrame(getStartX()-10, getStartY() + 63, 4, 4);
		in8.setFrame(getStartX()-10, getStartY() + 73, 4, 4);

		// Select pins run right to left: in11 sits under the C label at x+8, in10 under B and in9
		// under A. This matches the weights 4, 2 and 1 used in doLogic; in12 is the enable pin
		// below the body.
		in11.setFrame(getStartX()+8, getStartY() - 10, 4, 4);
		in10.setFrame(getStartX()+18, getStartY() - 10, 4, 4);
		in9.setFrame(getStartX()+28, getStartY() - 10, 4, 4);
		in12.setFrame(getStartX()+18, getStartY() + 92, 4, 4);
		
		out1.setFrame(getStartX() + 52, getStartY() + 28, 4, 4);
		out2.setFrame(getStartX() + 52, getStartY() + 48, 4, 4);
		
		g.setColor(Color.BLACK);
		
		
		g.drawRect(getStartX(), getStartY(), 40, 80);
		g.drawString("C B A", getStartX() + 5, getStartY() + 12);
		g.drawString("MUX", getStartX() + 8, getStartY() + 30);
		g.drawString("151", getStartX() + 10, getStartY() + 43);
		g.drawString("EN", getStartX() + 12, getStartY() + 79);
		
		g.drawLine(getStartX() + 40, getStartY() + 30, getStartX() + 55, getStartY() + 30);
		// The inverted output line starts at x+46, just past the 6-pixel bubble drawn at x+40.
		g.drawLine(getStartX() + 46, getStartY() + 50, getStartX() + 55, getStartY() + 50);
		g.drawOval(getStartX() + 40, getStartY() + 47, 6, 6);
		
		g.drawLine(getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
		g.drawLine(getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
		g.drawLine(getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
		g.drawLine(getStartX() - 10, getStartY() + 35, getStartX(), getStartY() + 35);
		g.drawLine(getStartX() - 10, getStartY() + 45, getStartX(), getStartY() + 45);
		g.drawLine(getStartX() - 10, getStartY() + 55, getStartX(), getStartY() + 55);
		g.drawLine(getStartX() - 10, getStartY() + 65, getStartX(), getStartY() + 65);
		g.drawLine(getStartX() - 10, getStartY() + 75, getStartX(), getStartY() + 75);
		
		g.drawLine(getStartX()+10, getStartY()-10, getStartX()+10, getStartY());
		g.drawLine(getStartX()+20, getStartY()-10, getStartX()+20, getStartY());
		g.drawLine(getStartX()+30, getStartY()-10, getStartX()+30, getStartY());
		
		g.drawLine(getStartX()+20, getStartY() + 86, getStartX()+20, getStartY() + 95);
		g.drawOval(getStartX()+17, getStartY() + 80, 6, 6);
		
		ga.draw(in1);
		ga.draw(in2);
		ga.draw(in3);
		ga.draw(in4);
		ga.draw(in5);
		ga.draw(in6);
		ga.draw(in7);
		ga.draw(in8);
		ga.draw(in9);
		ga.draw(in10);
		ga.draw(in11);
		ga.draw(in12);
		
		ga.draw(out1);
		ga.draw(out2);
		
		ga.fill(in1);
		ga.fill(in2);
		ga.fill(in3);
		ga.fill(in4);
		ga.fill(in5);
		ga.fill(in6);
		ga.fill(in7);
		ga.fill(in8);
		ga.fill(in9);
		ga.fill(in10);
		ga.fill(in11);
		ga.fill(in12);
		
		ga.fill(out1);
		ga.fill(out2);
	}

	@Override
	public void doLogic(){
		// Unconnected select and enable pins are forced false. A floating enable therefore
		// disables the part, and a floating select bit counts as 0.
		for(byte i = 8; i < 12; i++){
			if(!getInputs().get(i).getIoCon())
				getInputs().get(i).setIoValue(false);
		}  
		int enableWeight = 0;
		int cWeight = 0;
		int bWeight = 0;
		int aWeight = 0;
		if(getInputs().get(11).getIoValue())
			enableWeight = 8;
		if(getInputs().get(10).getIoValue())
			cWeight = 4;
		if(getInputs().get(9).getIoValue())
			bWeight = 2;
		if(getInputs().get(8).getIoValue())
			aWeight = 1;
		// Example: A true, B false and C true give 1 + 0 + 4 = 5, which selects input6 at list
		// index 5. The sum ranges from 0 to 7, so only data pins can be chosen.
		int index = aWeight + bWeight + cWeight;
		// Outputs are cleared and marked unconnected when none of the three select pins is
		// connected or when the enable pin reads false. A single connected select pin is enough to
		// pass the first half of this test.
		if((!(getInputs().get(8).getIoCon())&&!(getInputs().get(9).getIoCon())&&!(getInputs().get(10).getIoCon()))||enableWeight==0){
			getOutputs().get(0).setIoValue(false);
			getOutputs().get(0).setIoCon(false);
			getOutputs().get(1).setIoValue(false);
			getOutputs().get(1).setIoCon(false);
		}
		else{
			// Both outputs copy the selected data pin's connection flag, so a floating data pin
			// leaves the outputs unconnected. out2 receives the inverted value.
			getOutputs().get(0).setIoValue(getInputs().get(index).getIoValue());
			getOutputs().get(0).setIoCon(getInputs().get(index).getIoCon());
			getOutputs().get(1).setIoValue(!(getInputs().get(index).getIoValue()));
			getOutputs().get(1).setIoCon(getInputs().get(index).getIoCon());
		}
	}
}
