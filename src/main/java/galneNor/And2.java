/*
 * Models a two-input AND gate. The constructor registers two input pins and one output pin in the
 * inherited lists, both as drawable shapes and as IoFormat states, then evaluates once. doLogic
 * maps the input states to the output state, and drawing places the pins relative to the current
 * start point.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class And2 extends LogicUnit implements Serializable {

	private static final long serialVersionUID = -127052289280010595L;
	
	private RectangularShape in1,in2,out1;
	private IoFormat input1,input2,output1;
	
	public And2(int x,int y){
		byte type=22;
		this.setType(type);
		this.setStartX(x);
		this.setStartY(y);
		this.setStartXbackUp(x);
		this.setStartYbackUp(y);
		this.setHeight(20);
		this.setWidth(20);
		in1=new Ellipse2D.Float();
		in2=new Ellipse2D.Float();
		out1=new Ellipse2D.Float();
		this.getIns().add(in1);
		this.getIns().add(in2);
		this.getOuts().add(out1);
		input1=new IoFormat();
		input2=new IoFormat();
		output1=new IoFormat();
		this.getInputs().add(input1);
		this.getInputs().add(input2);
		this.getOutputs().add(output1);
		this.doLogic();
	}
	
	@Override
	public void drawing(Graphics g){
		Graphics2D ga=(Graphics2D)g;
		// Frames are recomputed on each paint, and ins and outs hold these same shape objects, so
		// their positions follow a moved gate only once it is redrawn.
		in1.setFrame(this.getStartX()-10,this.getStartY()+3,4,4);
		in2.setFrame(this.getStartX()-10,this.getStartY()+13,4,4);
		out1.setFrame(this.getStartX()+32,this.getStartY()+8,4,4);
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(),this.getStartY(),20,20);
		g.drawString("&", this.getStartX()+8, this.getStartY()+12);
		g.drawLine(this.getStartX()+20, this.getStartY()+10, this.getStartX()+35, this.getStartY()+10);
		g.drawLine(this.getStartX()-10,this.getStartY()+5,this.getStartX(),this.getStartY()+5);
		g.drawLine(this.getStartX()-10,this.getStartY()+15,this.getStartX(),this.getStartY()+15);
		ga.draw(in1);
		ga.draw(in2);
		ga.draw(out1);
		ga.fill(in1);
		ga.fill(in2);
		ga.fill(out1);
	}
	
	@Override
	public void doLogic(){
		// Unconnected inputs are forced to true so they don't pull the AND low: input 0 connected
		// and true with input 1 open gives true, while with both open the output is cleared and
		// marked unconnected.
		for(byte i=0;i<this.getInputs().size();i++){
			if(!this.getInputs().get(i).getIoCon()){
				this.getInputs().get(i).setIoValue(true);
			}
		}
		if((!this.getInputs().get(0).getIoCon()) && (!this.getInputs().get(1).getIoCon())){
			this.getOutputs().get(0).setIoValue(false);
			this.getOutputs().get(0).setIoCon(false);
		}
		else{
			this.getOutputs().get(0).setIoValue(this.getInputs().get(0).getIoValue() && this.getInputs().get(1).getIoValue());
			this.getOutputs().get(0).setIoCon(true);
		}
	}

}
