/*
 * A mutable holder of five public node references with no logic; each field stays null until
 * assigned.
 */
package unnamed;

public final class StateHolder6 {
	public ConfigNode config;
	public StateNode state;
	public SlotNode firstSlot;
	public SlotNode secondSlot;
	public ExtraNode extra;
}
