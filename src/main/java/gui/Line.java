package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

import galneNor.LogicUnit;

/**
 * One straight wire segment between two points. It has no pins, and its height and width stay 0,
 * so the pointer never picks it up as a unit.
 */
public class Line extends LogicUnit implements Serializable {

	private static final long serialVersionUID = 2871641928465019372L;
	private int endX;
	private int endY;

	public Line(int startX, int startY, int endX, int endY){
		this.setStartX(startX);
		this.setStartY(startY);
		this.endX = endX;
		this.endY = endY;
	}

	@Override
	public void drawing(Graphics g){
		g.setColor(Color.BLACK);
		g.drawLine(this.getStartX(), this.getStartY(), this.endX, this.endY);
	}

}
