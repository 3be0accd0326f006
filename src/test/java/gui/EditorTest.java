/*
 * Each test places units by name at pixel points, wires pins by clicking them in pairs, toggles
 * switches by clicking their bodies and reads output 0 of a unit by its index in the panel's list.
 * The pin spots used: a Switch at (x,y) has its output near (x+22,y+5), a Bulb its input near
 * (x-8,y+5), a Not1 its input at (x-8,y+10) and output at (x+34,y+10), and an And2 inputs at
 * (x-8,y+5) and (x-8,y+15).
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import galneNor.Connection;
import galneNor.LogicUnit;
import logic.LogicChecker;

/**
 * Drives MainPanel and Gui as the window does: mouse events on the panel, the actions' code after
 * their dialogs, and a paint wherever the program repaints.
 */
public class EditorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MainPanel panel;
	private Gui gui;

	@Before
	public void setUp(){
		// LogicChecker keeps its unit list and connections statically, so each test empties them,
		// or wiring from an earlier test would remain.
		LogicChecker.setUnitList(new ArrayList<LogicUnit>());
		LogicChecker.getConns().clear();
		panel = new MainPanel();
		gui = new Gui();
		gui.setContentPanel(panel);
	}

	private MouseEvent event(int id, int x, int y){
		return new MouseEvent(panel, id, 0, 0, x, y, 1, false);
	}

	private void paint(){
		panel.paintComponent(new BufferedImage(700, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	private void click(int x, int y){
		// The pointer moves before the click, as in a real click; delete below picks its unit from
		// the moved position alone.
		panel.mouseMoved(event(MouseEvent.MOUSE_MOVED, x, y));
		panel.mouseClicked(event(MouseEvent.MOUSE_CLICKED, x, y));
	}

	/** Clicks a switch and paints, as the repaint that the click asks for does. */
	private void toggle(int x, int y){
		click(x, y);
		paint();
	}

	private boolean output(int unit){
		return panel.getLogUnitList().get(unit).getOutputs().get(0).getIoValue();
	}

	/** A Switch at (100,100) wired from its output to a Bulb at (200,100). */
	private void switchToBulb(){
		panel.addLogicUnit(100, 100, "Switch");
		panel.addLogicUnit(200, 100, "Bulb");
		paint();
		// These two clicks give one connection and one Line, so the panel holds 3 units afterward.
		click(122, 105);
		click(192, 105);
	}

	@Test
	public void everyLeafOfTheTreeIsPlacedWhereDroppedAndAGroupPlacesNothing() throws Exception {
		// The tree is built in startup, which needs a window: the test gives updateTree its tree.
		Field field = Gui.class.getDeclaredField("unitTree");
		field.setAccessible(true);
		JTree tree = new JTree(new DefaultMutableTreeNode("Logic units"));
		field.set(gui, tree);
		gui.updateTree();
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		String groups = "";
		int leaves = 0;
		for(int i = 0; i < root.getChildCount(); i++){
			TreeNode group = root.getChildAt(i);
			groups += group + " ";
			// A group name is no unit, so adding it leaves the list at the count of leaves placed
			// so far.
			panel.addLogicUnit(40, 50, group.toString());
			assertEquals(leaves, panel.getLogUnitList().size());
			for(int j = 0; j < group.getChildCount(); j++){
				panel.addLogicUnit(40, 50, group.getChildAt(j).toString());
				LogicUnit unit = panel.getLogUnitList().get(leaves++);
				assertEquals(group.getChildAt(j).toString(), unit.getClass().getSimpleName());
				assertEquals(40, unit.getStartX());
				assertEquals(50, unit.getStartY());
			}
		}
		// The loop leaves a trailing space; the ten groups hold 22 leaves between them.
		assertEquals("AND BASE MUX NAND NOR NOT OR SWITCH XNOR XOR ", groups);
		assertEquals(22, leaves);
	}

	@Test
	public void draggingAUnitMovesItAndItsPins(){
		panel.addLogicUnit(100, 100, "And2");
		LogicUnit and2 = panel.getLogUnitList().get(0);
		panel.mouseMoved(event(MouseEvent.MOUSE_MOVED, 105, 105));
		panel.mousePressed(event(MouseEvent.MOUSE_PRESSED, 105, 105));
		// Pressed at (105,105) and dragged to (125,145), the unit moves by (20,40) from (100,100)
		// to (120,140), and its first input pin follows to (110,143).
		panel.mouseDragged(event(MouseEvent.MOUSE_DRAGGED, 125, 145));
		paint();
		assertEquals(120, and2.getStartX());
		assertEquals(140, and2.getStartY());
		assertEquals(110, and2.getIns().get(0).getBounds().x);
		assertEquals(143, and2.getIns().get(0).getBounds().y);
	}

	@Test
	public void wiringFromAnInputWithABendDrawsLinesAndConnectsOutputToInputAtOnce(){
		panel.addLogicUnit(100, 100, "Switch");
		panel.addLogicUnit(200, 100, "Bulb");
		paint();
		// The switch is on before wiring, so the Bulb must read true as soon as the wire is made.
		toggle(105, 105);
		click(192, 105);
		// Started at the Bulb's input, bent at (150,40) and ended at the Switch's output, the
		// connection still runs from unit 0's output 0 to unit 1's input 0, and each segment
		// becomes a Line.
		click(150, 40);
		click(122, 105);
		assertEquals(1, LogicChecker.getConns().size());
		Connection con = LogicChecker.getConns().get(0);
		assertEquals(0, con.getFrom());
		assertEquals(1, con.getTo());
		assertEquals(0, con.getOutputNumber());
		assertEquals(0, con.getInputNumber());
		assertTrue(panel.getLogUnitList().get(2) instanceof Line);
		assertTrue(panel.getLogUnitList().get(3) instanceof Line);
		assertEquals(4, panel.getLogUnitList().size());
		assertTrue(output(1));
	}

	@Test
	public void wiringTwoOutputsOrTwoInputsMakesNoConnectionAndWiringGoesOn(){
		panel.addLogicUnit(100, 100, "Switch");
		panel.addLogicUnit(100, 200, "Switch");
		panel.addLogicUnit(200, 100, "Bulb");
		panel.addLogicUnit(200, 200, "Not1");
		paint();
		// Output to output, then input to input: none of these four clicks gives a connection.
		click(122, 105);
		click(122, 205);
		click(192, 105);
		click(192, 210);
		paint();
		assertTrue(LogicChecker.getConns().isEmpty());
		click(122, 105);
		click(192, 105);
		toggle(105, 105);
		assertEquals(1, LogicChecker.getConns().size());
		assertTrue(output(2));
	}

	@Test
	public void clickingASwitchUpdatesAChainOfGatesAndTheBulb(){
		panel.addLogicUnit(100, 100, "Switch");
		panel.addLogicUnit(200, 100, "Not1");
		panel.addLogicUnit(300, 100, "Not1");
		panel.addLogicUnit(400, 100, "Bulb");
		paint();
		// Three wires: Switch to the first Not1, first Not1 to second, second Not1 to Bulb.
		click(122, 105);
		click(192, 110);
		click(234, 110);
		click(292, 110);
		click(334, 110);
		click(392, 105);
		paint();
		// Off passes through two inversions, false to true to false, so the Bulb starts false and
		// then follows the switch.
		assertFalse(output(3));
		toggle(105, 105);
		assertTrue(output(0));
		assertTrue(output(3));
		toggle(105, 105);
		assertFalse(output(3));
	}

	@Test
	public void newEmptiesThePanelAndDropsTheConnectionsAndSaveThenAsksForAFile() throws Exception {
		switchToBulb();
		File saved = new File(folder.getRoot(), "c.htp");
		gui.saveFile(saved);
		gui.newFile();
		assertTrue(panel.getLogUnitList().isEmpty());
		assertTrue(LogicChecker.getConns().isEmpty());
		panel.addLogicUnit(100, 100, "Not1");
		try {
			// After New no file is current, so save asks for one, and its dialog throws
			// HeadlessException here.
			gui.save();
			fail("Save after New writes without the Save As dialog");
		} catch (HeadlessException dialog) {
		}
		gui.openFile(saved);
		// Opening replaces the Not1 placed after New with the saved Switch, Bulb and wire Line.
		assertEquals(3, panel.getLogUnitList().size());
	}

	@Test
	public void saveAsAddsTheExtensionAndSaveWritesTheChangeToThatFile() throws Exception {
		switchToBulb();
		gui.saveFile(new File(folder.getRoot(), "c"));
		File saved = new File(folder.getRoot(), "c.htp");
		assertTrue(saved.isFile());
		assertTrue(new ExtensionFileFilter("HTP", new String[]{"HTP"}).accept(saved));
		assertFalse(new ExtensionFileFilter("HTP", new String[]{"HTP"}).accept(new File("c.txt")));
		panel.getLogUnitList().get(0).setStartX(150);
		gui.save();
		gui.openFile(saved);
		assertEquals(150, panel.getLogUnitList().get(0).getStartX());
		// save wrote to c.htp again, not to c, so the folder holds that one file.
		assertEquals(1, folder.getRoot().list().length);
	}

	@Test
	public void openReplacesTheCircuitAndWiringAndSwitchingGoOn() throws Exception {
		switchToBulb();
		toggle(105, 105);
		File saved = new File(folder.getRoot(), "c.htp");
		gui.saveFile(saved);
		gui.openFile(saved);
		// The loaded list is also LogicChecker's, so logic runs on the units the panel shows;
		// connections come back empty, so the test wires again before toggling.
		assertSame(panel.getLogUnitList(), LogicChecker.getUnitList());
		assertTrue(LogicChecker.getConns().isEmpty());
		assertEquals(3, panel.getLogUnitList().size());
		assertTrue(output(1));
		paint();
		click(122, 105);
		click(192, 105);
		toggle(105, 105);
		assertFalse(output(1));
		toggle(105, 105);
		assertTrue(output(1));
		ArrayList<Object> foreign = new ArrayList<Object>();
		foreign.add(new Date(0));
		File other = new File(folder.getRoot(), "d.htp");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other));
		out.writeObject(foreign);
		out.close();
		try {
			// A stream holding a Date is refused with InvalidClassException, and the circuit in
			// use still switches afterward.
			gui.openFile(other);
			fail("Open reads objects that are no part of a circuit");
		} catch (InvalidClassException refused) {
		}
		toggle(105, 105);
		assertFalse(output(1));
	}

	@Test
	public void deletingAUnitDropsItsConnectionsAndTheRestKeepsWorking(){
		panel.addLogicUnit(100, 100, "Switch");
		panel.addLogicUnit(100, 200, "Switch");
		panel.addLogicUnit(200, 150, "And2");
		panel.addLogicUnit(300, 150, "Bulb");
		paint();
		click(122, 105);
		click(192, 155);
		click(122, 205);
		click(192, 165);
		click(234, 160);
		click(292, 155);
		panel.mouseMoved(event(MouseEvent.MOUSE_MOVED, 105, 105));
		// Deleting Switch 0 drops its one connection but not its Line, so 7 units fall to 6 and 3
		// connections to 2; the Bulb moves to index 2.
		gui.delete();
		assertEquals(6, panel.getLogUnitList().size());
		assertEquals(2, LogicChecker.getConns().size());
		toggle(105, 205);
		// The And2's input left unconnected reads true, so the Bulb follows switch 1 alone.
		assertTrue(output(2));
		toggle(105, 205);
		assertFalse(output(2));
		panel.mouseMoved(event(MouseEvent.MOUSE_MOVED, 305, 155));
		// Deleting the Bulb drops the And2 wire to it, leaving And2 at index 1 with one
		// connection.
		gui.delete();
		assertEquals(1, LogicChecker.getConns().size());
		toggle(105, 205);
		assertTrue(output(1));
	}

}
