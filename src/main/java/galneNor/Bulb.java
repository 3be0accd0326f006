/*
 * Models a one-input indicator: doLogic copies the input state to the output state, and drawing
 * fills an inner circle red when that output is true and gray otherwise.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Bulb extends LogicUnit implements Serializable {

	private static final long serialVersionUID = 1999890184225710405L;
	private RectangularShape in1,out1;
	private IoFormat input1,output1;
	
	public Bulb(int x,int y){
		byte type=91;
		this.setType(type);
		this.setStartX(x);
		this.setStartY(y);
		this.setStartXbackUp(x);
		this.setStartYbackUp(y);
		this.setHeight(10);
		this.setWidth(10);
		in1=new Ellipse2D.Float();
		out1=new Ellipse2D.Float();
		this.getIns().add(in1);
		this.getOuts().add(out1);
		input1=new IoFormat();
		output1=new IoFormat();
		this.getInputs().add(input1);
		this.getOutputs().add(output1);
		// The output is marked connected from the start, unlike the gates, which set that flag
		// only while evaluating.
		this.getOutputs().get(0).setIoCon(true);
		this.doLogic();
	}
	
	@Override
	public void drawing(Graphics g){
		Graphics2D ga=(Graphics2D)g;
		in1.setFrame(this.getStartX()-10,this.getStartY()+3,4,4);
		out1.setFrame(this.getStartX()+1,this.getStartY()+1,8,8);
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(),this.getStartY(),10,10);
		g.drawLine(this.getStartX()-10,this.getStartY()+5,this.getStartX(),this.getStartY()+5);
		ga.draw(in1);
		ga.draw(out1);
		if(this.getOutputs().get(0).getIoValue()){
			ga.setColor(Color.RED);
			ga.fill(out1);
		}
		else{
			ga.setColor(Color.GRAY);
			ga.fill(out1);
		}
		ga.setColor(Color.BLACK);
		ga.fill(in1);
	}
	
	@Override
	public void doLogic(){
		// Open inputs are not forced to true here, so an unconnected bulb shows its input's stored
		// value, false from IoFormat's constructor, and draws gray.
		this.getOutputs().get(0).setIoValue(this.getInputs().get(0).getIoValue());	
	}

}
