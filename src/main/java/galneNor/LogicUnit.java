/*
 * Base for drawable logic elements: it keeps a position, a backup position for dragging, a size, a
 * type byte and four lists pairing pin shapes with pin states. Subclasses fill the lists through
 * the getters, which hand out the live lists, and override drawing and doLogic, whose defaults do
 * nothing.
 */
package galneNor;

import java.awt.Graphics;
import java.awt.geom.RectangularShape;
import java.io.Serializable;
import java.util.ArrayList;

public class LogicUnit implements Serializable {

	private static final long serialVersionUID = 3958326246897560902L;
	private byte type;
	private int startX;
	private int startY;
	private int startXbackUp;
	private int startYbackUp;
	private int height;
	private int width;
	/**
	 * ins pairs by index with inputs, and outs with outputs, because the subclasses add to each
	 * pair in the same order.
	 */
	private ArrayList <RectangularShape> ins=new ArrayList <RectangularShape>();
	private ArrayList <RectangularShape> outs=new ArrayList <RectangularShape>();
	private ArrayList <IoFormat> inputs=new ArrayList <IoFormat>();
	private ArrayList <IoFormat> outputs=new ArrayList <IoFormat>();
	
	public byte getType(){
		return this.type;
	}
	
	public void setType(byte type){
		this.type=type;
	}
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}
	
	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}
	
	public int getStartXbackUp() {
		return startXbackUp;
	}

	public void setStartXbackUp(int startXbackUp) {
		this.startXbackUp = startXbackUp;
	}
	
	public int getStartYbackUp() {
		return startYbackUp;
	}

	public void setStartYbackUp(int startYbackUp) {
		this.startYbackUp = startYbackUp;
	}

	public void drawing(Graphics g){
		
	}

	public void doLogic(){
		
	}
	
	/**
	 * The position is backup plus offset, not current plus offset, so repeated calls during one
	 * drag don't accumulate: backup (100, 50) with offsets (15, -5) gives (115, 45) every time.
	 */
	public void moveLogicUnit(int x,int y){
		this.startX=this.startXbackUp+x;
		this.startY=this.startYbackUp+y;
	}
	
	/**
	 * Commits the current position as the new base, so the next moveLogicUnit measures from here.
	 */
	public void savePoint(){
		this.startXbackUp=this.startX;
		this.startYbackUp=this.startY;
	}

	public ArrayList <RectangularShape> getIns() {
		return ins;
	}

	public void setIns(ArrayList <RectangularShape> ins) {
		this.ins = ins;
	}

	public ArrayList <RectangularShape> getOuts() {
		return outs;
	}

	public void setOuts(ArrayList <RectangularShape> outs) {
		this.outs = outs;
	}

	public ArrayList <IoFormat> getInputs() {
		return inputs;
	}

	public void setInputs(ArrayList <IoFormat> inputs) {
		this.inputs = inputs;
	}

	public ArrayList <IoFormat> getOutputs() {
		return outputs;
	}

	public void setOutputs(ArrayList <IoFormat> outputs) {
		this.outputs = outputs;
	}

}
