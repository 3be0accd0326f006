/*
 * Models a three-input AND gate built like the two-input one. Construction fills the inherited
 * pin-shape and pin-state lists and evaluates once, doLogic writes the AND of the inputs to the
 * single output, and drawing lays the pins out on a taller box.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class And3 extends LogicUnit implements Serializable {

	private static final long serialVersionUID = 2760005733072472619L;

	private RectangularShape in1,in2,in3,out1;
	private IoFormat input1,input2,input3,output1;
	
	public And3(int x,int y){
		byte type=23;
		this.setType(type);
		this.setStartX(x);
		this.setStartY(y);
		this.setStartXbackUp(x);
		this.setStartYbackUp(y);
		// These values mirror drawRect(x, y, 20, 30) below: width holds the box's vertical extent
		// of 30 and height its horizontal extent of 20.
		this.setHeight(20);
		this.setWidth(30);
		in1=new Ellipse2D.Float();
		in2=new Ellipse2D.Float();
		in3=new Ellipse2D.Float();
		out1=new Ellipse2D.Float();
		this.getIns().add(in1);
		this.getIns().add(in2);
		this.getIns().add(in3);
		this.getOuts().add(out1);
		input1=new IoFormat();
		input2=new IoFormat();
		input3=new IoFormat();
		output1=new IoFormat();
		this.getInputs().add(input1);
		this.getInputs().add(input2);
		this.getInputs().add(input3);
		this.getOutputs().add(output1);
		this.doLogic();
	}
	
	@Override
	public void drawing(Graphics g){
		Graphics2D ga=(Graphics2D)g;
		// Input k's 4x4 pin starts 3+10k below the top, so it centres on its lead at 5+10k. The
		// output pin at y+13 centres on the output lead at y+15, half of the box's 30.
		in1.setFrame(this.getStartX()-10,this.getStartY()+3,4,4);
		in2.setFrame(this.getStartX()-10,this.getStartY()+13,4,4);
		in3.setFrame(this.getStartX()-10,this.getStartY()+23,4,4);
		out1.setFrame(this.getStartX()+32,this.getStartY()+13,4,4);
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(),this.getStartY(),20,30);
		g.drawString("&", this.getStartX()+8, this.getStartY()+12);
		g.drawLine(this.getStartX()+20, this.getStartY()+15, this.getStartX()+35, this.getStartY()+15);
		g.drawLine(this.getStartX()-10,this.getStartY()+5,this.getStartX(),this.getStartY()+5);
		g.drawLine(this.getStartX()-10,this.getStartY()+15,this.getStartX(),this.getStartY()+15);
		g.drawLine(this.getStartX()-10,this.getStartY()+25,this.getStartX(),this.getStartY()+25);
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
		// Open inputs become true, so only connected ones decide the result; for example, inputs
		// true, open and false give false. With all three open the output is false and marked
		// unconnected, otherwise it is marked connected.
		for(byte i=0;i<this.getInputs().size();i++){
			if(!this.getInputs().get(i).getIoCon()){
				this.getInputs().get(i).setIoValue(true);
			}
		}
		if((!this.getInputs().get(0).getIoCon()) && (!this.getInputs().get(1).getIoCon()) && (!this.getInputs().get(2).getIoCon())){
			this.getOutputs().get(0).setIoValue(false);
			this.getOutputs().get(0).setIoCon(false);
		}
		else{
			this.getOutputs().get(0).setIoValue(this.getInputs().get(0).getIoValue() && this.getInputs().get(1).getIoValue() && this.getInputs().get(2).getIoValue());
			this.getOutputs().get(0).setIoCon(true);
		}
	}

}
