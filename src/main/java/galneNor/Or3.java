/*
 * Models a three-input OR gate with the same structure as the smaller OR units. The constructor
 * registers three input pins and one output pin in the inherited lists, in pin order, and
 * evaluates once. drawing lays the pins along a taller body, and doLogic clears unconnected inputs
 * before ORing all three values into the output.
 */
package galneNor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class Or3 extends LogicUnit implements Serializable
{

    private static final long serialVersionUID = 2746713260628253774L;

    private RectangularShape in1;
    private RectangularShape in2;
    private RectangularShape in3;
    private RectangularShape out1;
    
    private IoFormat input1;
    private IoFormat input2;
    private IoFormat input3;
    private IoFormat output1;

    //Constructer
    public Or3(int startX, int startY)
    {
	byte type = 33;
	setType( type );
	setStartX( startX );
	setStartY( startY );
	setStartXbackUp( startX);
	setStartYbackUp( startY);

	setHeight( 20 );
	// setWidth receives 30, the same figure drawing uses for the rectangle's vertical size, while
	// setHeight's 20 matches its horizontal size.
	setWidth( 30 );

	in1  = new Ellipse2D.Float();
	in2  = new Ellipse2D.Float();
	in3  = new Ellipse2D.Float();
	out1 = new Ellipse2D.Float();

	getIns().add( in1 );
	getIns().add( in2 );
	getIns().add( in3 );
	getOuts().add( out1 );

	input1 = new IoFormat();
	input2 = new IoFormat();
	input3 = new IoFormat();
	output1 = new IoFormat();

	getInputs().add( input1 );
	getInputs().add( input2 );
	getInputs().add( input3 );
	getOutputs().add( output1 );

	doLogic();
    }

    // drawing the OR3
    @Override
    public void drawing( Graphics g )
    {
	Graphics2D ga = (Graphics2D)g;

	in1.setFrame( getStartX() - 10, getStartY() + 3, 4.0, 4.0);
	in2.setFrame( getStartX() - 10, getStartY() + 13, 4.0, 4.0);
	// Input dots step down 10 pixels at a time from y+3. The output dot spans y+13 to y+17 and so
	// centres on y+15, halfway down the 30-pixel body where the output lead is drawn.
	in3.setFrame( getStartX() - 10, getStartY() + 23, 4.0, 4.0);
	out1.setFrame( getStartX() + 32, getStartY() + 13, 4.0, 4.0);

	g.setColor( Color.BLACK);
	g.drawRect( getStartX(), getStartY(), 20, 30 );
	g.drawString( ">1", getStartX() + 4, getStartY() + 12 );
	g.drawLine( getStartX() + 20, getStartY() + 15, getStartX() + 35, getStartY() + 15);
	g.drawLine( getStartX() - 10, getStartY() + 5, getStartX(), getStartY() + 5);
	g.drawLine( getStartX() - 10, getStartY() + 15, getStartX(), getStartY() + 15);
	g.drawLine( getStartX() - 10, getStartY() + 25, getStartX(), getStartY() + 25);

	ga.draw( in1);
	ga.draw( in2);
	ga.draw( in3);
	ga.draw( out1);

	ga.fill( in1);
	ga.fill( in2);
	ga.fill( in3);
	ga.fill( out1);
    }

    //doLogic()
    @Override
    public void doLogic()
    {
	// The loop writes to the shared IoFormat objects, so an unconnected input also reads false
	// after doLogic returns, not only inside this calculation.
	for( byte i = 0; i < getInputs().size(); i++ )
	{
	    if( !( getInputs().get( i ).getIoCon() ) )
		getInputs().get( i ).setIoValue( false );
	}

	// The output counts as connected when any one of the three inputs is; for example, with only
	// input 2 connected and true, the output is true and connected.
	if( !( getInputs().get( 0 ).getIoCon() ) &&
		!( getInputs().get( 1 ).getIoCon() ) &&
		    !( getInputs().get( 2 ).getIoCon() ) )
	{
	    getOutputs().get( 0 ).setIoValue( false );
	    getOutputs().get( 0 ).setIoCon( false );
	}
	else
	{
	    getOutputs().get( 0 ).setIoValue( getInputs().get( 0 ).getIoValue() || 
		    				      getInputs().get( 1 ).getIoValue() || 
		    				      getInputs().get( 2 ).getIoValue());
	    getOutputs().get( 0 ).setIoCon( true );
	}
    }

}
