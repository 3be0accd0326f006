/*
 * Starts the program by creating the Gui and opening it, keeping it in a static field that other
 * code can read or replace.
 */
package main;

import gui.Gui;

import java.io.Serializable;

public class Main implements Serializable {

	private static Gui graphicInterface;
	
	
	public static void main(String[] args) {
		
		graphicInterface = new Gui();
		
		graphicInterface.openGui();

	}

	public static Gui getGraphicInterface() {
		return graphicInterface;
	}

	public static void setGraphicInterface(Gui graphicInterface) {
		Main.graphicInterface = graphicInterface;
	}

}
