/*
 * Models a four-input AND gate. Construction fills the inherited pin-shape and pin-state lists in
 * pin order and evaluates once, doLogic derives the one output from the four input states, and
 * drawing places pins and leads on a box 40 units tall, relative to the current start point.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class And4 extends LogicUnit implements Serializable {

	private static final long serialVersionUID = -3293290425247753771L;

	private RectangularShape in1,in2,in3,in4,out1;
	private IoFormat input1,input2,input3,input4,output1;
	
	public And4(int x,int y){
		byte type=24;
		this.setType(type);
		this.setStartX(x);
		this.setStartY(y);
		this.setStartXbackUp(x);
		this.setStartYbackUp(y);
		// Matching drawRect(x, y, 20, 40), the width field gets the box's vertical extent of 40
		// and height its horizontal extent of 20.
		this.setHeight(20);
		this.setWidth(40);
		in1=new Ellipse2D.Float();
		in2=new Ellipse2D.Float();
		in3=new Ellipse2D.Float();
		in4=new Ellipse2D.Float();
		out1=new Ellipse2D.Float();
		this.getIns().add(in1);
		this.getIns().add(in2);
		this.getIns().add(in3);
		this.getIns().add(in4);
		this.getOuts().add(out1);
		input1=new IoFormat();
		input2=new IoFormat();
		input3=new IoFormat();
		input4=new IoFormat();
		output1=new IoFormat();
		this.getInputs().add(input1);
		this.getInputs().add(input2);
		this.getInputs().add(input3);
		this.getInputs().add(input4);
		this.getOutputs().add(output1);
		this.doLogic();
	}
	
	@Override
	public void drawing(Graphics g){
		Graphics2D ga=(Graphics2D)g;
		// Inputs sit 10 units apart: pin k's frame at y+3+10k centres on its lead at y+5+10k. The
		// output pin at y+18 centres on the lead at y+20, midway down the 40-unit box.
		in1.setFrame(this.getStartX()-10,this.getStartY()+3,4,4);
		in2.setFrame(this.getStartX()-10,this.getStartY()+13,4,4);
		in3.setFrame(this.getStartX()-10,this.getStartY()+23,4,4);
		in4.setFrame(this.getStartX()-10,this.getStartY()+33,4,4);
		out1.setFrame(this.getStartX()+32,this.getStartY()+18,4,4);
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(),this.getStartY(),20,40);
		g.drawString("&", this.getStartX()+8, this.getStartY()+12);
		g.drawLine(this.getStartX()+20, this.getStartY()+20, this.getStartX()+35, this.getStartY()+20);
		g.drawLine(this.getStartX()-10,this.getStartY()+5,this.getStartX(),this.getStartY()+5);
		g.drawLine(this.getStartX()-10,this.getStartY()+15,this.getStartX(),this.getStartY()+15);
		g.drawLine(this.getStartX()-10,this.getStartY()+25,this.getStartX(),this.getStartY()+25);
		g.drawLine(this.getStartX()-10,this.getStartY()+35,this.getStartX(),this.getStartY()+35);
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
		// Index i in inputs matches pin i in ins because both lists were filled in the same order.
		// Open inputs become true, so four open inputs would read true; the first branch below
		// overrides that, giving false and marking the output unconnected.
		for(byte i=0;i<this.getInputs().size();i++){
			if(!this.getInputs().get(i).getIoCon()){
				this.getInputs().get(i).setIoValue(true);
			}
		}
		if((!this.getInputs().get(0).getIoCon()) && (!this.getInputs().get(1).getIoCon()) && (!this.getInputs().get(2).getIoCon()) && (!this.getInputs().get(3).getIoCon())){
			this.getOutputs().get(0).setIoValue(false);
			this.getOutputs().get(0).setIoCon(false);
		}
		else{
			this.getOutputs().get(0).setIoValue(this.getInputs().get(0).getIoValue() && this.getInputs().get(1).getIoValue() && this.getInputs().get(2).getIoValue() && this.getInputs().get(3).getIoValue());
			this.getOutputs().get(0).setIoCon(true);
		}
	}

}
