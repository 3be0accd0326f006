/*
 * Models a one-input inverter placed at a screen position. The constructor registers one input pin
 * shape, one output pin shape and one IoFormat for each in the inherited lists, then evaluates
 * once. drawing moves the pins to the current start point before painting them, and doLogic
 * inverts the input, leaving the output unconnected while the input is unconnected.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Not1 extends LogicUnit implements Serializable
{

    private static final long serialVersionUID = 8645236737781117669L;

    private RectangularShape in1;
    private RectangularShape out1;

    private IoFormat input1;
    private IoFormat output1;

    //Constructer
    public Not1(int startX, int startY)
    {
	byte type = 11;
	setType( type );
	setStartX( startX );
	setStartY( startY );
	setStartXbackUp( startX);
	setStartYbackUp( startY);

	setHeight( 20 );
	setWidth( 20 );

	// These shapes start with empty frames, and the same instances sit in getIns and getOuts, so
	// the setFrame calls in drawing move the shapes those lists hold.
	in1  = new Ellipse2D.Float();
	out1 = new Ellipse2D.Float();

	getIns().add( in1 );
	getOuts().add( out1 );

	input1 = new IoFormat();
	output1 = new IoFormat();

	getInputs().add( input1 );
	getOutputs().add( output1 );

	doLogic();
    }

    // drawing the NOT
    @Override
    public void drawing( Graphics g )
    {
	Graphics2D ga = (Graphics2D)g;

	in1.setFrame( getStartX() - 10, getStartY() + 8, 4.0, 4.0);
	out1.setFrame( getStartX() + 32, getStartY() + 8, 4.0, 4.0);

	g.setColor( Color.BLACK);
	g.drawRect( getStartX(), getStartY(), 20, 20 );
	g.drawString( "1", getStartX() + 8, getStartY() + 12);
	g.drawLine( getStartX() + 26, getStartY() + 10, getStartX() + 35, getStartY() + 10);
	g.drawLine( getStartX() - 10, getStartY() + 10, getStartX(), getStartY() + 10);
	g.drawOval( getStartX() + 20, getStartY() + 7, 6, 6);

	//Dots
	ga.draw( in1);
	ga.draw( out1);

	ga.fill( in1);
	ga.fill( out1);
    }

    //doLogic()
    @Override
    public void doLogic()
    {
	// An unconnected input gives a false, unconnected output rather than true; for example, a
	// connected input that is false gives a true, connected output.
	if( !getInputs().get( 0 ).getIoCon())
	{
	    getOutputs().get( 0 ).setIoValue( false );
	    getOutputs().get( 0 ).setIoCon( false );
	}
	else
	{
	    getOutputs().get( 0 ).setIoValue( !(getInputs().get( 0 ).getIoValue() ));
	    getOutputs().get( 0 ).setIoCon( true );
	}
	
    }

}
