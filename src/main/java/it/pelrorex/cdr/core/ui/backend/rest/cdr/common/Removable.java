/*
 * Holds two independent flags, one marking an item as due for removal and one as already removed;
 * nothing links or checks them.
 */
package it.pelrorex.cdr.core.ui.backend.rest.cdr.common;

public class Removable
{
	private boolean toRemove;
	private boolean removed;

	public boolean isToRemove()
	{
		return this.toRemove;
	}

	public void setToRemove (boolean toRemove)
	{
		this.toRemove = toRemove;
	}

	public boolean isRemoved()
	{
		return this.removed;
	}

	public void setRemoved (boolean removed)
	{
		this.removed = removed;
	}
}
