package logic;

import java.io.Serializable;
import java.util.ArrayList;

import galneNor.Connection;
import galneNor.LogicUnit;

/**
 * Both lists are static, so every instance and every panel share one set of units and connections.
 */
public class LogicChecker implements Serializable{
	/*
	 * 1. drzi List logickych jednotek
	 * a taktez drzi list spoju
	 * 2. ma metodu checkLogic, ktera prenese hodnoty vystupu na pripojene vstupy a prepocita logiku
	 */
	
	
	
	private static final long serialVersionUID = 3748020371513744921L;

	private static ArrayList<Connection> conns = new ArrayList<Connection>();
	private static ArrayList<LogicUnit> unitList = new ArrayList<LogicUnit>();

	public static boolean checkLogic(){
		
		if(conns.size() > 0 ){
			for(int i=0;i<conns.size();i++){
					
				// The connected flag and the value are read from the output the connection names.
				if(unitList.get(conns.get(i).getFrom()).getOutputs().get(conns.get(i).getOutputNumber()).getIoCon()){
					LogicUnit g = unitList.get(conns.get(i).getTo());
					g.getInputs().get(conns.get(i).getInputNumber()).setIoCon(true);
					g.getInputs().get(conns.get(i).getInputNumber()).setIoValue(unitList.get(conns.get(i).getFrom()).getOutputs().get(conns.get(i).getOutputNumber()).getIoValue());
					g.doLogic();
				}else{
					// If the source is not connected, the target input is marked unconnected and
					// its value is left as is.
					LogicUnit g =unitList.get(conns.get(i).getTo());
					g.getInputs().get(conns.get(i).getInputNumber()).setIoCon(false);
					g.doLogic();
				}
			}
			// This always returns false, whether or not any connection exists.
			return false;
			
			
		}else{
			return false;
		}
		
	}
	
	
	public static ArrayList<Connection> getConns() {
		return conns;
	}
	public void setConns(ArrayList<Connection> conns) {
		LogicChecker.conns = conns;
	}
	public static ArrayList<LogicUnit> getUnitList() {
		return unitList;
	}
	public static void setUnitList(ArrayList<LogicUnit> unitList) {
		LogicChecker.unitList = unitList;
	}
	
	
}
