// Stand-in for Forge EventBus's Event: the cancel flag of a cancelable event.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public boolean isCancelable() { return marked(Cancelable.class); }

	public boolean isCanceled() { return canceled; }

	private boolean marked(Class<? extends java.lang.annotation.Annotation> a) {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
		return false;
	}
}
