/*
 * Checks each gate's doLogic directly: out sets the inputs' connected flags and values, runs
 * doLogic and reads output 0, and checkFamily runs shared AND, NAND, OR and NOR checks over the 2,
 * 3, 4 and 8 input widths.
 */
package galneNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The doLogic rules of every gate: its truth table, and what an unconnected input reads.
 */
public class GateLogicTest {

	/** Sets the inputs in order (null leaves one unconnected), runs doLogic, returns output 0. */
	private static boolean out(LogicUnit unit, Boolean... inputs){
		for(int i = 0; i < inputs.length; i++){
			// A null input is marked unconnected and keeps whatever value it held before; only
			// connected inputs get a new value.
			unit.getInputs().get(i).setIoCon(inputs[i] != null);
			if(inputs[i] != null){
				unit.getInputs().get(i).setIoValue(inputs[i]);
			}
		}
		unit.doLogic();
		return unit.getOutputs().get(0).getIoValue();
	}

	private static Boolean[] inputs(int count, Boolean value){
		Boolean[] inputs = new Boolean[count];
		Arrays.fill(inputs, value);
		return inputs;
	}

	/**
	 * An AND family gate reads an unconnected input as true, an OR family gate as false; with no
	 * input connected the output is false and unconnected.
	 */
	private static void checkFamily(boolean and, boolean inverted, LogicUnit... units){
		for(LogicUnit unit : units){
			String name = unit.getClass().getSimpleName();
			int count = unit.getInputs().size();
			assertFalse(name, out(unit, inputs(count, null)));
			assertFalse(name, unit.getOutputs().get(0).getIoCon());
			for(boolean value : new boolean[]{true, false}){
				// With every input equal to value, the result is value flipped for the inverted
				// gates: Nand4 with all true gives true != true, false.
				assertEquals(name, value != inverted, out(unit, inputs(count, value)));
				// Only the last input is connected, and the unconnected rest do not change the
				// lone value, so Or4 with just input 3 false gives false.
				Boolean[] lone = inputs(count, null);
				lone[count - 1] = value;
				assertEquals(name, value != inverted, out(unit, lone));
				assertTrue(name, unit.getOutputs().get(0).getIoCon());
			}
			Boolean[] mixed = inputs(count, false);
			mixed[0] = true;
			// One true among falses gives false for AND and true for OR, so the expected value is
			// !and, flipped when inverted; for Nand it is !true != true, true.
			assertEquals(name, !and != inverted, out(unit, mixed));
		}
	}

	@Test
	public void andNandOrNorFollowTheirTablesAndUnconnectedRules(){
		checkFamily(true, false, new And2(0, 0), new And3(0, 0), new And4(0, 0), new And8(0, 0));
		checkFamily(true, true, new Nand2(0, 0), new Nand3(0, 0), new Nand4(0, 0), new Nand8(0, 0));
		checkFamily(false, false, new Or2(0, 0), new Or3(0, 0), new Or4(0, 0), new Or8(0, 0));
		checkFamily(false, true, new Nor2(0, 0), new Nor3(0, 0), new Nor4(0, 0), new Nor8(0, 0));
	}

	@Test
	public void xorXnorAndNotFollowTheirTables(){
		for(boolean a : new boolean[]{true, false}){
			for(boolean b : new boolean[]{true, false}){
				assertEquals(a ^ b, out(new Xor2(0, 0), a, b));
				assertEquals(a == b, out(new Xnor2(0, 0), a, b));
			}
			// Xor2 and Xnor2 both read an unconnected input as false: a ^ false is a, and (a ==
			// false) is !a.
			assertEquals(a, out(new Xor2(0, 0), null, a));
			assertEquals(!a, out(new Xnor2(0, 0), a, null));
			assertEquals(!a, out(new Not1(0, 0), a));
		}
		assertFalse(out(new Xor2(0, 0), null, null));
		assertFalse(out(new Xnor2(0, 0), null, null));
		Not1 not1 = new Not1(0, 0);
		assertFalse(out(not1, (Boolean) null));
		assertFalse(not1.getOutputs().get(0).getIoCon());
	}

	@Test
	public void mux151RoutesTheSelectedDataLineWhenEnabled(){
		Mux151 mux = new Mux151(0, 0);
		Boolean[] in = inputs(12, false);
		in[5] = true;
		// C B A = 1 0 1 selects data line 5.
		in[8] = true;
		in[10] = true;
		in[11] = true;
		assertTrue(out(mux, in));
		assertFalse(mux.getOutputs().get(1).getIoValue());
		in[8] = false;
		assertFalse(out(mux, in));
		assertTrue(mux.getOutputs().get(1).getIoValue());
		// With input 11 false, both outputs are false and output 1 is unconnected.
		in[11] = false;
		assertFalse(out(mux, in));
		assertFalse(mux.getOutputs().get(1).getIoValue());
		assertFalse(mux.getOutputs().get(1).getIoCon());
		in[11] = true;
		in[8] = null;
		in[9] = null;
		in[10] = null;
		in[0] = true;
		assertFalse(out(mux, in));
		assertFalse(mux.getOutputs().get(0).getIoCon());
	}

}
