// Stand-in for Forge EventBus's Event: the cancel flag and the result a listener may set.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Event {
	public enum Result { DENY, DEFAULT, ALLOW }

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface HasResult {}

	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCancelable() { return marked(Cancelable.class); }

	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel a non cancellable event: " + getClass().getName());
		canceled = cancel;
	}

	public boolean hasResult() { return marked(HasResult.class); }

	public Result getResult() { return result; }

	public void setResult(Result value) { result = value; }

	private boolean marked(Class<? extends java.lang.annotation.Annotation> a) {
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
		return false;
	}
}
