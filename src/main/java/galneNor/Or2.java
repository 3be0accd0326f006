/*
 * Models a two-input OR gate. The constructor adds its two input pins and one output pin, as
 * shapes and as IoFormat objects, to the inherited lists in pin order, then evaluates once.
 * drawing moves the pin dots to follow the current start point. doLogic first forces unconnected
 * inputs to false, then sets the output to the OR of both inputs, marking it unconnected only when
 * neither input is connected.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Or2 extends LogicUnit implements Serializable
{

    private static final long serialVersionUID = -7108317001938712020L;

    private RectangularShape in1;
    private RectangularShape in2;
    private RectangularShape out1;
    
    private IoFormat input1;
    private IoFormat input2;
    private IoFormat output1;

    //Constructer
    public Or2(int startX, int startY)
    {
	byte type = 32;
	setType( type );
	setStartX( startX );
	setStartY( startY );
	setStartXbackUp( startX);
	setStartYbackUp( startY);

	setHeight( 20 );
	setWidth( 20 );

	in1  = new Ellipse2D.Float();
	in2  = new Ellipse2D.Float();
	out1 = new Ellipse2D.Float();

	// List order fixes the indices doLogic reads: in1 and input1 are index 0, and in2 and input2
	// are index 1.
	getIns().add( in1 );
	getIns().add( in2 );
	getOuts().add( out1 );

	input1 = new IoFormat();
	input2 = new IoFormat();
	output1 = new IoFormat();

	getInputs().add( input1 );
	getInputs().add( input2 );
	getOutputs().add( output1 );

	doLogic();
    }

    // drawing the OR2
    @Override
    public void drawing( Graphics g )
    {
	Graphics2D ga = (Graphics2D)g;

	// The dots sit 10 pixels apart at y+3 and y+13, so their centres land on the leads drawn at
	// y+5 and y+15.
	in1.setFrame( getStartX() - 10, getStartY() + 3, 4.0, 4.0);
	in2.setFrame( getStartX() - 10, getStartY() + 13, 4.0, 4.0);
	out1.setFrame( getStartX() + 32, getStartY() + 8, 4.0, 4.0);

	g.setColor( Color.BLACK);
	g.drawRect( getStartX(), getStartY(), 20, 20 );
	g.drawString( ">1", getStartX() + 4, getStartY() + 12 );
	g.drawLine( getStartX() + 20, getStartY() + 10, getStartX() + 35, getStartY() + 10);
	g.drawLine( getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
	g.drawLine( getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);

	ga.draw( in1);
	ga.draw( in2);
	ga.draw( out1);

	ga.fill( in1);
	ga.fill( in2);
	ga.fill( out1);
    }

    //doLogic()
    @Override
    public void doLogic()
    {
	// Clearing unconnected inputs keeps a stale true out of the OR. With input 0 unconnected but
	// still true, and input 1 connected and false, the loop sets input 0 to false and the output
	// comes out false.
	for( byte i = 0; i < getInputs().size(); i++ )
	{
	    if( !( getInputs().get( i ).getIoCon() ) )
		getInputs().get( i ).setIoValue( false );
	}

	if( !( getInputs().get( 0 ).getIoCon() ) &&
		!( getInputs().get( 1 ).getIoCon() ) )
	{
	    getOutputs().get( 0 ).setIoValue( false );
	    getOutputs().get( 0 ).setIoCon( false );
	}
	else
	{
	    getOutputs().get( 0 ).setIoValue( getInputs().get( 0 ).getIoValue() || 
		    				      getInputs().get( 1 ).getIoValue());
	    getOutputs().get( 0 ).setIoCon( true );
	}
    }

}
