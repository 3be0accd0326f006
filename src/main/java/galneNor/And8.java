/*
 * Models an eight-input AND gate with the same structure as the smaller ones. The constructor
 * registers eight input pins and one output pin in the inherited shape and state lists, keeping
 * the same index order in both, then evaluates once. doLogic writes the output state from the
 * eight input states, and drawing repositions every pin from the current start point before
 * painting a box 80 units tall.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class And8 extends LogicUnit implements Serializable {

	private static final long serialVersionUID = -1676187511304831346L;
	
	private RectangularShape in1,in2,in3,in4,in5,in6,in7,in8,out1;
	private IoFormat input1,input2,input3,input4,input5,input6,input7,input8,output1;
	
	public And8(int x,int y){
		byte type=28;
		this.setType(type);
		this.setStartX(x);
		this.setStartY(y);
		// Start and backup positions are equal at first, so moveLogicUnit offsets are measured
		// from the placement point until savePoint is called.
		this.setStartXbackUp(x);
		this.setStartYbackUp(y);
		// The width field gets 80, the drawn box's vertical extent in drawRect(x, y, 20, 80), and
		// height gets the horizontal extent of 20.
		this.setHeight(20);
		this.setWidth(80);
		in1=new Ellipse2D.Float();
		in2=new Ellipse2D.Float();
		in3=new Ellipse2D.Float();
		in4=new Ellipse2D.Float();
		in5=new Ellipse2D.Float();
		in6=new Ellipse2D.Float();
		in7=new Ellipse2D.Float();
		in8=new Ellipse2D.Float();
		out1=new Ellipse2D.Float();
		this.getIns().add(in1);
		this.getIns().add(in2);
		this.getIns().add(in3);
		this.getIns().add(in4);
		this.getIns().add(in5);
		this.getIns().add(in6);
		this.getIns().add(in7);
		this.getIns().add(in8);
		this.getOuts().add(out1);
		input1=new IoFormat();
		input2=new IoFormat();
		input3=new IoFormat();
		input4=new IoFormat();
		input5=new IoFormat();
		input6=new IoFormat();
		input7=new IoFormat();
		input8=new IoFormat();
		output1=new IoFormat();
		this.getInputs().add(input1);
		this.getInputs().add(input2);
		this.getInputs().add(input3);
		this.getInputs().add(input4);
		this.getInputs().add(input5);
		this.getInputs().add(input6);
		this.getInputs().add(input7);
		this.getInputs().add(input8);
		this.getOutputs().add(output1);
		this.doLogic();
	}
	
	@Override
	public void drawing(Graphics g){
		Graphics2D ga=(Graphics2D)g;
		// Pin k (0 to 7) is framed at y+3+10k and centres on its lead at y+5+10k, so the last lead
		// lands at y+75 inside the 80-unit box. The output pin at y+38 centres on the lead at
		// y+40.
		in1.setFrame(this.getStartX()-10,this.getStartY()+3,4,4);
		in2.setFrame(this.getStartX()-10,this.getStartY()+13,4,4);
		in3.setFrame(this.getStartX()-10,this.getStartY()+23,4,4);
		in4.setFrame(this.getStartX()-10,this.getStartY()+33,4,4);
		in5.setFrame(this.getStartX()-10,this.getStartY()+43,4,4);
		in6.setFrame(this.getStartX()-10,this.getStartY()+53,4,4);
		in7.setFrame(this.getStartX()-10,this.getStartY()+63,4,4);
		in8.setFrame(this.getStartX()-10,this.getStartY()+73,4,4);
		out1.setFrame(this.getStartX()+32,this.getStartY()+38,4,4);
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(),this.getStartY(),20,80);
		g.drawString("&", this.getStartX()+8, this.getStartY()+12);
		g.drawLine(this.getStartX()+20, this.getStartY()+40, this.getStartX()+35, this.getStartY()+40);
		g.drawLine(this.getStartX()-10,this.getStartY()+5,this.getStartX(),this.getStartY()+5);
		g.drawLine(this.getStartX()-10,this.getStartY()+15,this.getStartX(),this.getStartY()+15);
		g.drawLine(this.getStartX()-10,this.getStartY()+25,this.getStartX(),this.getStartY()+25);
		g.drawLine(this.getStartX()-10,this.getStartY()+35,this.getStartX(),this.getStartY()+35);
		g.drawLine(this.getStartX()-10,this.getStartY()+45,this.getStartX(),this.getStartY()+45);
		g.drawLine(this.getStartX()-10,this.getStartY()+55,this.getStartX(),this.getStartY()+55);
		g.drawLine(this.getStartX()-10,this.getStartY()+65,this.getStartX(),this.getStartY()+65);
		g.drawLine(this.getStartX()-10,this.getStartY()+75,this.getStartX(),this.getStartY()+75);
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
	public void doLogic(){
		// Open inputs are set to true before the AND so they act as neutral; with inputs 0 and 5
		// connected and both true, and the rest open, the output is true.
		for(byte i=0;i<this.getInputs().size();i++){
			if(!this.getInputs().get(i).getIoCon()){
				this.getInputs().get(i).setIoValue(true);
			}
		}
		// The output is cleared and marked unconnected only when all eight inputs are open; any
		// single connection makes it take the AND and be marked connected.
		if((!this.getInputs().get(0).getIoCon()) && (!this.getInputs().get(1).getIoCon()) && (!this.getInputs().get(2).getIoCon()) && (!this.getInputs().get(3).getIoCon()) && (!this.getInputs().get(4).getIoCon()) && (!this.getInputs().get(5).getIoCon()) && (!this.getInputs().get(6).getIoCon()) && (!this.getInputs().get(7).getIoCon())){
			this.getOutputs().get(0).setIoValue(false);
			this.getOutputs().get(0).setIoCon(false);
		}
		else{
			this.getOutputs().get(0).setIoValue(this.getInputs().get(0).getIoValue() && this.getInputs().get(1).getIoValue() && this.getInputs().get(2).getIoValue() && this.getInputs().get(3).getIoValue() && this.getInputs().get(4).getIoValue() && this.getInputs().get(5).getIoValue() && this.getInputs().get(6).getIoValue() && this.getInputs().get(7).getIoValue());
			this.getOutputs().get(0).setIoCon(true);
		}
	}
	

}
