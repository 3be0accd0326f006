/*
 * Models an eight-input OR gate, the widest OR unit shown. The constructor registers eight input
 * pins and one output pin, as shapes and IoFormat objects, in the inherited lists in top-to-bottom
 * order, then evaluates once. drawing positions each dot on its lead along an 80-pixel body.
 * doLogic forces unconnected inputs to false, then sets the output to the OR of all eight values.
 * The output is marked unconnected only when every input is unconnected.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Or8 extends LogicUnit implements Serializable
{

    private static final long serialVersionUID = 7035375199285065782L;

    private RectangularShape in1;
    private RectangularShape in2;
    private RectangularShape in3;
    private RectangularShape in4;
    private RectangularShape in5;
    private RectangularShape in6;
    private RectangularShape in7;
    private RectangularShape in8;
    private RectangularShape out1;
    
    private IoFormat input1;
    private IoFormat input2;
    private IoFormat input3;
    private IoFormat input4;
    private IoFormat input5;
    private IoFormat input6;
    private IoFormat input7;
    private IoFormat input8;
    private IoFormat output1;

    //Constructer
    public Or8(int startX, int startY)
    {
	byte type = 38;
	setType( type );
	setStartX( startX );
	setStartY( startY );
	setStartXbackUp( startX);
	setStartYbackUp( startY);

	setHeight( 20 );
	// setWidth gets 80, matching the drawn body's vertical size, which holds eight leads spaced 10
	// pixels apart from y+5 to y+75.
	setWidth( 80 );

	in1  = new Ellipse2D.Float();
	in2  = new Ellipse2D.Float();
	in3  = new Ellipse2D.Float();
	in4  = new Ellipse2D.Float();
	in5  = new Ellipse2D.Float();
	in6  = new Ellipse2D.Float();
	in7  = new Ellipse2D.Float();
	in8  = new Ellipse2D.Float();
	out1 = new Ellipse2D.Float();

	// Pins are added top to bottom, so in1 to in8 and input1 to input8 occupy indices 0 to 7 in
	// their lists, the same indices doLogic reads.
	getIns().add( in1 );
	getIns().add( in2 );
	getIns().add( in3 );
	getIns().add( in4 );
	getIns().add( in5 );
	getIns().add( in6 );
	getIns().add( in7 );
	getIns().add( in8 );
	getOuts().add( out1 );

	input1 = new IoFormat();
	input2 = new IoFormat();
	input3 = new IoFormat();
	input4 = new IoFormat();
	input5 = new IoFormat();
	input6 = new IoFormat();
	input7 = new IoFormat();
	input8 = new IoFormat();
	output1 = new IoFormat();

	getInputs().add( input1 );
	getInputs().add( input2 );
	getInputs().add( input3 );
	getInputs().add( input4 );
	getInputs().add( input5 );
	getInputs().add( input6 );
	getInputs().add( input7 );
	getInputs().add( input8 );
	getOutputs().add( output1 );

	doLogic();
    }

    // drawing the OR8
    @Override
    public void drawing( Graphics g )
    {
	Graphics2D ga = (Graphics2D)g;

	// Input dot k, counting from 0, spans y+3+10k to y+7+10k and centres on its lead at y+5+10k;
	// in8 (k = 7) centres on y+75.
	in1.setFrame( getStartX() - 10, getStartY() + 3, 4.0, 4.0);
	in2.setFrame( getStartX() - 10, getStartY() + 13, 4.0, 4.0);
	in3.setFrame( getStartX() - 10, getStartY() + 23, 4.0, 4.0);
	in4.setFrame( getStartX() - 10, getStartY() + 33, 4.0, 4.0);
	in5.setFrame( getStartX() - 10, getStartY() + 43, 4.0, 4.0);
	in6.setFrame( getStartX() - 10, getStartY() + 53, 4.0, 4.0);
	in7.setFrame( getStartX() - 10, getStartY() + 63, 4.0, 4.0);
	in8.setFrame( getStartX() - 10, getStartY() + 73, 4.0, 4.0);
	// The output dot spans y+38 to y+42 and centres on y+40, half the 80-pixel body, where the
	// output lead runs from x+20 to x+35.
	out1.setFrame( getStartX() + 32, getStartY() + 38, 4.0, 4.0);

	g.setColor( Color.BLACK);
	g.drawRect( getStartX(), getStartY(), 20, 80 );
	g.drawString( ">1", getStartX() + 4, getStartY() + 12 );
	g.drawLine( getStartX() + 20, getStartY() + 40, getStartX() + 35, getStartY() + 40);
	g.drawLine( getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
	g.drawLine( getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
	g.drawLine( getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);
	g.drawLine( getStartX() - 10, getStartY() + 35, getStartX(), getStartY() + 35);
	g.drawLine( getStartX() - 10, getStartY() + 45, getStartX(), getStartY() + 45);
	g.drawLine( getStartX() - 10, getStartY() + 55, getStartX(), getStartY() + 55);
	g.drawLine( getStartX() - 10, getStartY() + 65, getStartX(), getStartY() + 65);
	g.drawLine( getStartX() - 10, getStartY() + 75, getStartX(), getStartY() + 75);

	ga.draw( in1);
	ga.draw( in2);
	ga.draw( in3);
	ga.draw( in4);
	ga.draw( in5);
	ga.draw( in6);
	ga.draw( in7);
	ga.draw( in8);
	ga.draw( out1);

	ga.fill( in1);
	ga.fill( in2);
	ga.fill( in3);
	ga.fill( in4);
	ga.fill( in5);
	ga.fill( in6);
	ga.fill( in7);
	ga.fill( in8);
	ga.fill( out1);
    }

    //doLogic()
    @Override
    public void doLogic()
    {
	// Forcing unconnected inputs to false has to come before the OR below; otherwise a value left
	// on a detached pin would still drive the output true.
	for( byte i = 0; i < getInputs().size(); i++ )
	{
	    if( !( getInputs().get( i ).getIoCon() ) )
		getInputs().get( i ).setIoValue( false );
	}

	// The output is unconnected only when all eight inputs are unconnected. A single connected
	// input makes it connected; for example, with only input 7 connected and false, the output is
	// false and connected.
	if( !( getInputs().get( 0 ).getIoCon() ) &&
		!( getInputs().get( 1 ).getIoCon() ) &&
		    !( getInputs().get( 2 ).getIoCon() ) &&
		    	!( getInputs().get( 3 ).getIoCon() ) &&
		    	    !( getInputs().get( 4 ).getIoCon() ) &&
    		    	 	!( getInputs().get( 5 ).getIoCon() ) &&
    		    	 	    !( getInputs().get( 6 ).getIoCon() ) &&
    		    	 		!( getInputs().get( 7 ).getIoCon() ) )
	{
	    getOutputs().get( 0 ).setIoValue( false );
	    getOutputs().get( 0 ).setIoCon( false );
	}
	else
	{
	    // A plain OR of the eight cleared values: one connected true anywhere among indices 0 to 7
	    // makes the output true.
	    getOutputs().get( 0 ).setIoValue( getInputs().get( 0 ).getIoValue() || 
		    				      getInputs().get( 1 ).getIoValue() || 
		    				      getInputs().get( 2 ).getIoValue() ||
		    				      getInputs().get( 3 ).getIoValue() || 
		    				      getInputs().get( 4 ).getIoValue() ||
		    				      getInputs().get( 5 ).getIoValue() || 
		    				      getInputs().get( 6 ).getIoValue() ||
		    				      getInputs().get( 7 ).getIoValue());
	    getOutputs().get( 0 ).setIoCon( true );
	}
    }

}
