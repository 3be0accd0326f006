/*
 * Models a manual signal source. It registers only an output pin shape, yet keeps one input and
 * one output IoFormat, both marked connected in the constructor. doLogic copies the input value to
 * the output. drawing paints an indicator filled red when the output is true and gray when it is
 * false, followed by a black output dot.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Switch extends LogicUnit implements Serializable
{

    private static final long serialVersionUID = -6999010487258364810L;

    private RectangularShape in1;	//not added to the ins, only drawn as the state indicator
    private RectangularShape out1;

    private IoFormat input1;
    private IoFormat output1;

    public Switch( int startX, int startY )
    {
	byte type = 90;
	setType( type );
	setStartX( startX );
	setStartY( startY );
	setStartXbackUp( startX );
	setStartYbackUp( startY );

	setHeight( 10 );
	setWidth( 10 );

	in1 = new Ellipse2D.Float();
	out1 = new Ellipse2D.Float();

	getOuts().add( out1 );

	input1 = new IoFormat();
	output1 = new IoFormat();

	getInputs().add( input1 );
	getOutputs().add( output1 );
	
	// doLogic itself never changes these connection flags; it only copies the value across.
	getInputs().get( 0 ).setIoCon( true );	//always linked to the LogicUnit
	getOutputs().get( 0 ).setIoCon( true );	//always linked to the LogicUnit

	doLogic();
    }

    @Override
    public void drawing( Graphics g )
    {
	Graphics2D ga = (Graphics2D)g;

	in1.setFrame( getStartX() + 1, getStartY() + 1, 8.0, 8.0 );
	out1.setFrame( getStartX() + 20, getStartY() + 3, 4.0, 4.0 );

	g.setColor( Color.BLACK );
	g.drawLine( getStartX(), getStartY(), getStartX(), getStartY() + 10 );
	g.drawLine( getStartX(), getStartY(), getStartX() + 10, getStartY() );
	g.drawLine( getStartX(), getStartY() + 10, getStartX() + 10, getStartY() + 10 );
	g.drawLine( getStartX() + 10, getStartY(), getStartX() + 20, getStartY() + 5 );
	g.drawLine( getStartX() + 10, getStartY() + 10, getStartX() + 20, getStartY() + 5 );

	ga.draw( in1 );
	ga.draw( out1 );
	
	// ga and g are the same Graphics object, so the colour chosen here would carry over to later
	// drawing. Resetting to black below keeps the output dot black in both states.
	if ( getOutputs().get( 0 ).getIoValue() )
	{
	    ga.setColor( Color.RED );
	    ga.fill( in1 );
	}
	else
	{
	    ga.setColor( Color.GRAY );
	    ga.fill( in1 );
	}
	
	ga.setColor( Color.BLACK );
	ga.fill( out1 );
    }

    @Override
    public void doLogic()
    {
	getOutputs().get( 0 ).setIoValue( getInputs().get( 0 ).getIoValue() );
    }
}
