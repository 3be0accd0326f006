/*
 * Holds one link's data: int from and to values, input and output numbers, and three flags, none
 * of which is read or checked here. The constructor sets end to false explicitly, and the rest
 * start at Java defaults, false or 0.
 */
package galneNor;

public class Connection {
	
	private boolean end;
	private boolean isFI;
	private int from;
	private boolean isTO;
	private int to;
	private int inputNumber;
	private int outputNumber;
	
	public Connection(){
		this.end=false;
	}
	
	public boolean isEnd() {
		return end;
	}
	public void setEnd(boolean end) {
		this.end = end;
	}
	public boolean isFI() {
		return isFI;
	}
	public void setFI(boolean isFI) {
		this.isFI = isFI;
	}
	public int getFrom() {
		return from;
	}
	public void setFrom(int from) {
		this.from = from;
	}
	public boolean isTO() {
		return isTO;
	}
	public void setTO(boolean isTO) {
		this.isTO = isTO;
	}
	public int getTo() {
		return to;
	}
	public void setTo(int to) {
		this.to = to;
	}
	public int getInputNumber() {
		return inputNumber;
	}
	public void setInputNumber(int inputNumber) {
		this.inputNumber = inputNumber;
	}
	public int getOutputNumber() {
		return outputNumber;
	}
	public void setOutputNumber(int outputNumber) {
		this.outputNumber = outputNumber;
	}

}
