// Stand-in for Forge EventBus's EventBus: listeners kept by priority; an event reaches those whose type it is.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	/** type is null for a lambda whose parameter type the JVM hides: it is learned per event class on first delivery. */
	private record Listener(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<Event> call, Map<Class<?>, Boolean> accepts) {}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	private void add(Object owner, EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<Event> call) {
		List<Listener> all = new ArrayList<>(listeners);
		all.add(new Listener(owner, priority, receiveCanceled, type, generic, call, new ConcurrentHashMap<>()));
		all.sort(Comparator.comparing(Listener::priority));
		listeners.clear();
		listeners.addAll(all);
	}

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but takes arguments other than one Event subtype");
			Class<?> generic = null;
			Type p = m.getGenericParameterTypes()[0];
			if (GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]) && p instanceof ParameterizedType pt) {
				Type a = pt.getActualTypeArguments()[0];
				generic = (Class<?>) (a instanceof ParameterizedType ap ? ap.getRawType() : a);
			}
			m.setAccessible(true);
			Object receiver = isClass ? null : target;
			add(target, sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], generic, e -> {
				try {
					m.invoke(receiver, e);
				} catch (InvocationTargetException ex) {
					if (ex.getCause() instanceof RuntimeException r) throw r;
					if (ex.getCause() instanceof Error r) throw r;
					throw new RuntimeException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new RuntimeException(ex);
				}
			});
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { addConsumer(priority, false, typeOf(consumer), null, consumer); }

	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		addConsumer(priority, receiveCanceled, eventType, null, consumer);
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		addConsumer(EventPriority.NORMAL, false, typeOf(consumer), genericClassFilter, consumer);
	}

	@SuppressWarnings("unchecked")
	private void addConsumer(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> generic, Consumer<?> consumer) {
		add(consumer, priority, receiveCanceled, type, generic, (Consumer<Event>) consumer);
	}

	/** The event type of a consumer written as a class; null for a lambda or method reference. */
	private static Class<?> typeOf(Consumer<?> consumer) {
		for (Class<?> c = consumer.getClass(); c != null && !c.isHidden(); c = c.getSuperclass())
			for (Type t : c.getGenericInterfaces())
				if (t instanceof ParameterizedType pt && pt.getRawType() == Consumer.class) {
					Type a = pt.getActualTypeArguments()[0];
					if (a instanceof ParameterizedType ap) a = ap.getRawType();
					if (a instanceof Class<?> ac) return ac;
				}
		return null;
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (event.isCanceled() && !l.receiveCanceled()) continue;
			if (l.generic() != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == l.generic())) continue;
			if (l.type() != null) {
				if (l.type().isInstance(event)) l.call().accept(event);
				continue;
			}
			Boolean known = l.accepts().get(event.getClass());
			if (Boolean.FALSE.equals(known)) continue;
			// Forge works out a lambda listener's event type when the listener is added. This stub
			// instead makes the first call for each new event class and caches a
			// ClassCastException thrown in the lambda's own frame as a refusal; any other
			// exception passes on.
			if (known == null) {
				try {
					l.call().accept(event);
				} catch (ClassCastException e) {
					// A lambda's hidden frame casts the event to its parameter type first: a failure there means "not my type".
					StackTraceElement[] st = e.getStackTrace();
					if (st.length > 0 && !st[0].getClassName().equals(EventBus.class.getName())) throw e;
					l.accepts().put(event.getClass(), false);
					continue;
				}
				l.accepts().put(event.getClass(), true);
			} else l.call().accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}
}
