/*
 * Models a two-input gate whose output is true when exactly one input value is true, drawn as a
 * 20x20 box with wires to two input pins and one output pin. The constructor fills the inherited
 * pin and slot lists in a fixed order. doLogic derives the output from those slots by index, and
 * drawing places the pin shapes relative to the current start position.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Xor2 extends LogicUnit implements Serializable {
	
	private static final long serialVersionUID = -6991174876078324641L;
	private RectangularShape in1;
	private RectangularShape in2;
	private RectangularShape out1;
	private IoFormat input1;
	private IoFormat input2;
	private IoFormat output1;

	public Xor2(int x, int y){
		
		byte type = 62;
		
		setType(type);
		
		setStartX(x);
		setStartY(y);
		setStartXbackUp(x);
		setStartYbackUp(y);
		
		setHeight(20);
		setWidth(20);
		
		in1 = new Ellipse2D.Float();
		in2 = new Ellipse2D.Float();
		out1 = new Ellipse2D.Float();
		
		// The inputs are added before the output, so doLogic finds them at indices 0 and 1 and the
		// output at index 0.
		this.getIns().add(in1);
		this.getIns().add(in2);
		this.getOuts().add(out1);
		
		input1 = new IoFormat();
		input2 = new IoFormat();
		
		output1 = new IoFormat();
		
		this.getInputs().add(input1);
		this.getInputs().add(input2);
		
		this.getOutputs().add(output1);
		
		// The initial doLogic call leaves the output false and unconnected, because no input is
		// connected yet.
		doLogic();

	}
	public void drawing(Graphics g){

		Graphics2D g2 = (Graphics2D) g;
		
		// Pin shapes are re-framed on every draw, so their positions always match the current
		// start coordinates; out1 at x+32 to x+36 sits on the output wire's far end.
		in1.setFrame(this.getStartX()-10, this.getStartY()+3, 4, 4);
		in2.setFrame(this.getStartX()-10, this.getStartY()+13, 4, 4);
		out1.setFrame(this.getStartX()+32, this.getStartY()+8, 4, 4);
		
		g.setColor(Color.BLACK);
		g.drawRect(this.getStartX(), this.getStartY(), 20, 20);
		g.drawString("=1", this.getStartX()+4, this.getStartY()+12);
		// With no inversion circle, the output wire starts directly at the box edge, x+20.
		g.drawLine(this.getStartX()+20, this.getStartY()+10, this.getStartX()+35, this.getStartY()+10);
		g.drawLine(this.getStartX()-10, this.getStartY()+5, this.getStartX(), this.getStartY()+5);
		g.drawLine(this.getStartX()-10, this.getStartY()+15, this.getStartX(), this.getStartY()+15);		
				
		g2.draw(in1);
		g2.draw(in2);
		g2.draw(out1);
		g2.fill(in1);
		g2.fill(in2);
		g2.fill(out1);
	}
	public void doLogic(){
		
		for (byte i=0; i<this.getInputs().size();i++) {
			if (this.getInputs().get(i).getIoCon() == false)
				this.getInputs().get(i).setIoValue(false);
		}

		// An output stays disconnected only if neither input is connected. Otherwise, unconnected
		// inputs count as false, e.g. one connected true input gives true ^ false = true.
		if ( (this.getInputs().get(0).getIoCon() == false)&&(this.getInputs().get(1).getIoCon() == false) ){
			this.getOutputs().get(0).setIoValue(false);
			this.getOutputs().get(0).setIoCon(false);
		}
		else {
			this.getOutputs().get(0).setIoValue( this.getInputs().get(0).getIoValue() ^ this.getInputs().get(1).getIoValue() );
			this.getOutputs().get(0).setIoCon(true);
		}
	}

}
