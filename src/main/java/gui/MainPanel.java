package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JPanel;

import logic.LogicChecker;

import galneNor.And2;
import galneNor.And3;
import galneNor.And4;
import galneNor.And8;
import galneNor.Bulb;
import galneNor.Connection;
import galneNor.LogicUnit;
import galneNor.Mux151;
import galneNor.Nand2;
import galneNor.Nand3;
import galneNor.Nand4;
import galneNor.Nand8;
import galneNor.Nor2;
import galneNor.Nor3;
import galneNor.Nor4;
import galneNor.Nor8;
import galneNor.Not1;
import galneNor.Or2;
import galneNor.Or3;
import galneNor.Or4;
import galneNor.Or8;
import galneNor.Switch;
import galneNor.Xnor2;
import galneNor.Xor2;

/**
 * Connection endpoints are stored as positions in logUnitList, and the clickcount value decides
 * what the next click on a pin or on empty space does.
 */
public class MainPanel extends JPanel implements MouseMotionListener,MouseListener,Serializable{
	
	/*
	 * Tady se bude zobrazovat a vykreslovat vse co vzni na ploche
	 * 1. stahne si logicke brany z LogicChekeru kde jsou ulozeny v ArrayListu
	 * 2. vykreslive ze na plachne jde menit pozice
	 * 3. Dokaze vyhledat ktera logicka brana je oznacena
	 * 4. Muze videt jestli byla kliknuta vstup nebo vystup
	 * 5. vytvori objekt Line a vlozi ho do Listu LogickychJednotek
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * This is the same list object LogicChecker holds, so units and Line objects added here take
	 * up the indices that Connection from/to refer to.
	 */
	ArrayList<LogicUnit> logUnitList = LogicChecker.getUnitList();
	private ArrayList<Connection> connectionList = new ArrayList<Connection>();
	
	private LogicUnit aktualLogicUnit;
	/**
	 * A value of -1 means no pin has been chosen for that end yet.
	 */
	private int startLUIndex = -1;
	private int endLUIndex = -1;
	private int startIIndex = -1;
	private int startOIndex = -1;
	private int endIIndex = -1;
	private int endOIndex = -1;
	
	private int posXStart,posYStart; //pouzije se pro uchopeni logicke brany za urcity bod
	
	/**
	 * 0 is idle, 1 means a start pin was clicked, 4 means a bend point on empty space, and 3 means
	 * an end pin was clicked, which completes the connection.
	 */
	private int clickcount = 0; // pozicovaní kliknutí
	
	private int startLineX, startLineY;
	
	public MainPanel(){
		addMouseMotionListener(this);
		addMouseListener(this);
	}
	
	public void addLogicUnit(int x, int y, String unitName){
		/*
		 * Metoda vytvori novou logickou jednotku a vlozi ji do listu logickychz bran
		 * 1. podle nazvu jednotky vytvori objekt a vlozi ho do unit listu
		 */
			if(unitName == "And2"){
				And2 and2 = new And2(x,y);
				logUnitList.add(and2);
			}
			if(unitName == "And3"){
				And3 and3 = new And3(x,y);
				logUnitList.add(and3);
			}
			if(unitName == "And4"){
				And4 and4 = new And4(x,y);
				logUnitList.add(and4);
			}
			if(unitName == "And8"){
				And8 and8 = new And8(x,y);
				logUnitList.add(and8);
			}
			if(unitName == "Bulb"){
				Bulb bulb = new Bulb(x,y);
				logUnitList.add(bulb);
			}
			if(unitName == "Nand2"){
				Nand2 nand2 = new Nand2(x,y);
				logUnitList.add(nand2);
			}
			if(unitName == "Nand3"){
				Nand3 nand3 = new Nand3(x,y);
				logUnitList.add(nand3);
			}
			if(unitName == "Nand4"){
				Nand4 nand4 = new Nand4(x,y);
				logUnitList.add(nand4);
			}
			if(unitName == "Nand8"){
				Nand8 nand8 = new Nand8(x,y);
				logUnitList.add(nand8);
			}
			if(unitName == "Nor2"){
				Nor2 nor2 = new Nor2(x,y);
				logUnitList.add(nor2);
			}
			if(unitName == "Nor3"){
				Nor3 nor3 = new Nor3(x,y);
				logUnitList.add(nor3);
			}
			if(unitName == "Nor4"){
				Nor4 nor4 = new Nor4(x,y);
				logUnitList.add(nor4);
			}
			if(unitName == "Nor8"){
				Nor8 nor8 = new Nor8(x,y);
				logUnitList.add(nor8);
			}
			if(unitName == "Not1"){
				Not1 not1 = new Not1(x,y);
				logUnitList.add(not1);
			}
			if(unitName == "Or2"){
				Or2 or2 = new Or2(x,y);
				logUnitList.add(or2);
			}
			if(unitName == "Or3"){
				Or3 or3 = new Or3(x,y);
				logUnitList.add(or3);
			}
			if(unitName == "Or4"){
				Or4 or4 = new Or4(x,y);
				logUnitList.add(or4);
			}
			if(unitName == "Or8"){
				Or8 or8 = new Or8(x,y);
				logUnitList.add(or8);
			}
			if(unitName == "Switch"){
				Switch sswitch = new Switch(x,y);
				logUnitList.add(sswitch);
			}
			if(unitName == "Xnor2"){
				Xnor2 xnor2 = new Xnor2(x,y);
				logUnitList.add(xnor2);
			}
			if(unitName == "Xor2"){
				Xor2 xor2 = new Xor2(x,y);
				logUnitList.add(xor2);
			}
			if(unitName == "Mux151"){
				Mux151 mux151 = new Mux151(x,y);
				logUnitList.add(mux151);
			}
	}
	
	public void addNewLine(int x, int y){
		/*
		 * Metoda prida novou propojovaci cáru do unitListu
		 * 1. futpne si dve suradnice
		 * 2. vytvori linku a prida ji do unitListu
		 * 3. pri dokonceni spoje vytvori Connection a vlozi ji do LogicCheckeru
		 */
		if (clickcount == 1){
			// Only the start point is stored here. A segment is drawn on a later click.
			startLineX = x;
			startLineY = y;
		}else if(clickcount == 2){
			Line line = new Line(startLineX,startLineY,x,y);
			logUnitList.add(line);
			repaint();
			startLineX = x;
			startLineY = y;
			clickcount++;
		}else if (clickcount == 3){
			Line line = new Line(startLineX,startLineY,x,y);
			logUnitList.add(line);
			
			Connection con = new Connection();
			// The start pin was an output, so the connection runs from the start unit to the end
			// unit. Otherwise the start was an input and the ends are swapped, so "from" is always
			// the output side.
			if(startOIndex != -1){
				con.setFrom(startLUIndex);
				con.setTo(endLUIndex);
				con.setInputNumber(endIIndex);
				con.setOutputNumber(startOIndex);
			}else{
				con.setFrom(endLUIndex);
				con.setTo(startLUIndex);
				con.setInputNumber(startIIndex);
				con.setOutputNumber(endOIndex);
			}
			// Two outputs or two inputs leave a pin number at -1 and make no connection.
			if(con.getInputNumber() != -1 && con.getOutputNumber() != -1){
				LogicChecker.getConns().add(con);
			}
			// Each pass pushes values across every connection once, in list order. Repeating the
			// pass lets a change travel through chains of gates.
			for(int i = 0;i < 20;i++){
				LogicChecker.checkLogic();
			}
			repaint();
			// The pin indices are reset so the next connection does not reuse stale ends.
			startLUIndex = -1;
			endLUIndex = -1;
			startIIndex = -1;
			startOIndex = -1;
			endIIndex = -1;
			endOIndex = -1;
			
			startLineX = x;
			startLineY = y;
			clickcount = 0;
			
		}else if(clickcount == 4){
			Line line = new Line(startLineX,startLineY,x,y);
			logUnitList.add(line);
			repaint();
			
			startLineX = x;
			startLineY = y;
			
		}
	}
	
	public void paintComponent(Graphics g){
		/*
		 *  Prepocita logiku a vykreslí vsechny logicke jednotky ulozene v listu unitList
		 */
		
		g.clearRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(Color.white);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		
		// The logic is recomputed on every repaint, so drawn values match the current state.
		for(int i=0; i<15; i++){
			LogicChecker.checkLogic();
		}
		for(int i=0;i<logUnitList.size();i++){
			LogicUnit locLU = logUnitList.get(i);  // atributy lokalni logicke jednotky
			locLU.drawing(g);
		}
		
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		if(aktualLogicUnit != null){
			// This passes the offset from the press point, which pairs with savePoint() in
			// mousePressed.
			aktualLogicUnit.moveLogicUnit(e.getX() - posXStart, e.getY() - posYStart);
		}
		repaint();
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		
		LogicUnit aktLU = null;
		aktualLogicUnit = null;
		for(int i =0; i<logUnitList.size();i++){
			aktLU = logUnitList.get(i);
			if(e.getX() > aktLU.getStartX() &&
					e.getX() < aktLU.getStartX() + aktLU.getHeight() &&
					e.getY() > aktLU.getStartY() &&
					e.getY() < aktLU.getStartY() + aktLU.getWidth() 
					){
				
				// When units overlap, the last match in the list wins.
				aktualLogicUnit = aktLU;
			}
		}
		
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		/*
		 * provese tvorbu spojovaci cary:
		 * 1. z listu logickich vyfitruje jestli se kliklo na vstup nebo na vystup
		 */
		
		LogicUnit aktLU = null;
		LogicUnit isAktLU = null;
		
		System.out.println(clickcount);
		
		if(aktualLogicUnit instanceof Switch){
			aktualLogicUnit.getInputs().get(0).setIoValue(!aktualLogicUnit.getOutputs().get(0).getIoValue());
			aktualLogicUnit.doLogic();
			repaint();
			System.out.println("switch clicked");
		}
		
		
		
		for(int i=0;i<logUnitList.size();i++){
			aktLU = logUnitList.get(i);

			for( int j=0;j<aktLU.getIns().size();j++ ){
				// A click hits a pin when it lies within 3 px of the pin bounds corner plus 2. For
				// bounds at (8,8) the reference is (10,10), and a click at (12,10) is 2 px away,
				// so it hits.
				if( Math.sqrt((e.getX()-(aktLU.getIns().get(j).getBounds().x + 2))*
						(e.getX()-(aktLU.getIns().get(j).getBounds().x + 2)) + 
						(e.getY()-(aktLU.getIns().get(j).getBounds().y + 2))*
						(e.getY()-(aktLU.getIns().get(j).getBounds().y + 2)) ) 
						<= 3){
					isAktLU = aktLU;
					
					System.out.println("in " + j );
			
					// After a pin hit, a start (1) or bend (4) becomes an end (3). Any other state
					// below 5 starts a new connection.
					if(clickcount > 4 ){
						clickcount = 0;
					}else if(clickcount == 2 || clickcount == 1 || clickcount == 4){
						clickcount = 3;
						endLUIndex = i;
						endIIndex = j;
					}else{
						clickcount = 1;
						startLUIndex = i;
						startIIndex = j;
					}
					
					
					
				}
			}

			for(int k=0;k<aktLU.getOuts().size();k++){
				if( Math.sqrt((e.getX()-(aktLU.getOuts().get(k).getBounds().x + 2))*
						(e.getX()-(aktLU.getOuts().get(k).getBounds().x + 2)) + 
						(e.getY()-(aktLU.getOuts().get(k).getBounds().y + 2))*
						(e.getY()-(aktLU.getOuts().get(k).getBounds().y + 2)) ) 
						<= 3){
						isAktLU = aktLU;

					System.out.println("out "+k );

					if(clickcount > 4 ){
						clickcount = 0;
					}else if(clickcount == 2 || clickcount == 1 || clickcount == 4){
						clickcount = 3;
						endLUIndex = i;
						endOIndex = k;
					}else{
						clickcount = 1;
						startLUIndex = i;
						startOIndex = k;
					}
				}
			}
			
		}
		
		
		// A click on empty space after a start becomes a bend point.
		if( (clickcount == 1 || clickcount == 2) && isAktLU == null ){
			System.out.println("zijem");
			clickcount = 4;
		}		
		
		
		
		System.out.println(clickcount);
		
		if(clickcount == 1 || clickcount == 2 || clickcount == 3 || clickcount == 4){
			addNewLine(e.getX(),e.getY());
			aktualLogicUnit = isAktLU;
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		/* 
		 * Ulozi souradnice stisknuti a bod oznacene logicke jednotky,
		 * ze kterych se pri tazeni spocita ofset posunu.
		 */
		if(aktualLogicUnit != null){
			posXStart = e.getX();
			posYStart = e.getY();
			aktualLogicUnit.savePoint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}

	public void removeLogicUnit(){
		/*
		 * 1. pojde vsemi logickymi branami a vymaze tu kterou chce odstranit
		 */
		for(int i = 0; i < logUnitList.size(); i++){
			if(logUnitList.get(i)== aktualLogicUnit){
				logUnitList.remove(i);
				// Connections to or from the unit go, and the input that lost its source is
				// unconnected again. The others keep pointing at the same units, one place lower
				// when they stood after it.
				ArrayList<Connection> conns = LogicChecker.getConns();
				for(int j = conns.size() - 1; j >= 0; j--){
					Connection con = conns.get(j);
					if(con.getTo() == i){
						conns.remove(j);
						continue;
					}
					if(con.getTo() > i){
						con.setTo(con.getTo() - 1);
					}
					if(con.getFrom() > i){
						con.setFrom(con.getFrom() - 1);
					}else if(con.getFrom() == i){
						conns.remove(j);
						LogicUnit g = logUnitList.get(con.getTo());
						g.getInputs().get(con.getInputNumber()).setIoCon(false);
						g.doLogic();
					}
				}
			}
		}
	}
	
	public ArrayList<LogicUnit> getLogUnitList() {
		return logUnitList;
	}

	public void setLogUnitList(ArrayList<LogicUnit> logUnitList) {
		// LogicChecker takes the same list, and the connections of the earlier list are dropped.
		this.logUnitList = logUnitList;
		LogicChecker.setUnitList(logUnitList);
		LogicChecker.getConns().clear();
	}

	public ArrayList<Connection> getConnectionList() {
		return connectionList;
	}

	public void setConnectionList(ArrayList<Connection> connectionList) {
		this.connectionList = connectionList;
	}
}
