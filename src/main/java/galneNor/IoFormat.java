/*
 * Holds the state of one pin: its logic value, whether it is connected, and a shape. A new
 * instance is unconnected and false, which the gates' doLogic reads as an open input.
 */
package galneNor;

import java.awt.geom.Ellipse2D;
import java.awt.geom.RectangularShape;
import java.io.Serializable;

public class IoFormat implements Serializable {

	private static final long serialVersionUID = 5211604429885280688L;
	
	private boolean ioValue,ioCon;
	private RectangularShape ioCoor;
	
	public IoFormat(){
		this.setIoCon(false);
		this.setIoValue(false);
		this.ioCoor=new Ellipse2D.Float();
	}

	public boolean getIoValue() {
		return ioValue;
	}

	public void setIoValue(boolean ioValue) {
		this.ioValue = ioValue;
	}

	public boolean getIoCon() {
		return ioCon;
	}

	public void setIoCon(boolean ioCon) {
		this.ioCon = ioCon;
	}

	public RectangularShape getIoCoor() {
		return ioCoor;
	}

	public void setIoCoor(RectangularShape ioCoor) {
		this.ioCoor = ioCoor;
	}

}
