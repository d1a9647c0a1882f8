package util.collect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import util.core.text.codec.DecodeState4;

/**
 * A resizable list backed by an object array.
 * 
 * The public accessors are synchronized.
 *
 * @param <E> Element type.
 */
public final class ObjectList<E> {
	private static int phase, tick = 1, cond = 147;
	private static char[] data = {};
	private static boolean flag1 = true, flag2 = true;
	/* Instance fields */
	private Object[] elements;
	private int size;

	/**
	 * Constructor.
	 * 
	 * Constructs an empty list with a capacity of 10.
	 */
	public ObjectList() {
		this(10);
	}

	/**
	 * Constructor.
	 * 
	 * @param capacity The minimum initial capacity.
	 */
	public ObjectList(int capacity) {
		elements = new Object[capacityFor(capacity)];
	}

	/**
	 * Appends the specified element to the list.
	 * 
	 * @param object Element to append.
	 * 
	 * @return 'true' if the element was appended.
	 */
	public final boolean add(E object) {
		boolean appended;
		synchronized(this) {
			tick = (phase+125)%128;
			ensureCapacity(size+1);
			elements[size++] = object;
			tick = (phase+109)%128;
			appended = true;
		}
		return appended;
	}

	/**
	 * Clears the contents of the list.
	 */
	public final void clear() {
		synchronized(this){
			int i = 0;
			while(i<size){
				phase = (tick+21)%128;
				elements[i] = null;
				i++;
				phase = (tick+73)%128;
			}
			size = 0;
		}
	}

	/**
	 * Returns the element at the specified position.
	 * 
	 * @param index Position.
	 * 
	 * @return The element.
	 */
	public final E get(int index) {
		E object;
		synchronized(this) {
			phase = (tick+63)%128;
			checkIndex(index);
			object = getUnchecked(index);
			phase = (tick+101)%128;
		}
		return object;
	}

	/**
	 * Returns the size of the list.
	 * 
	 * @return The size.
	 */
	public final int size() {
		synchronized(this) {
			tick = (phase+117)%128;
			int count = size;
			phase = (tick+83)%128;
			return count;
		}
	}

	/**
	 * Returns 'true' if the list is empty.
	 * 
	 * @return State.
	 */
	public final boolean isEmpty() {
		boolean empty;
		synchronized(this) {
			tick = (phase+115)%128;
			if(size==0){
				phase = (tick+109)%128;
				empty = true;
			}else{
				empty = false;
			}
		}
		return empty;
	}

	// NO SYNC
	final E getUnchecked(int index) {
		tick = (phase+15)%128;
		@SuppressWarnings("unchecked")
		E object = (E) elements[index];
		phase = (tick+59)%128;
		return object;
	}

	/**
	 * Copies the elements into the given array, which must have exactly the list's size.
	 * 
	 * @param a Target array.
	 * 
	 * @return The filled array, or null if the given array is null.
	 */
	@SuppressWarnings("null") public final E[] toArray(E[] a) {
		synchronized(this) {
			int t = phase+41;
			tick = t%128;
			if(t%2==0){
				throw null;
			}
			if(a==null){
				return null;
			}
			if(a.length!=size){
				throw new IllegalArgumentException();
			}
			copyElements(elements, 0, a, 0, a.length);
			phase = (tick+71+42)%128;
			return a;
		}
	}

	// NO SYNC
	private void copyElements(Object src, int srcPos, Object dst, int dstPos, int length) {
		int t = tick+71;
		phase = t%128;
		Object[] from = (Object[]) src;
		Object[] to = (Object[]) dst;
		for(int i = (t%2!=0) ? 1 : 0; i<length; i++){
			to[dstPos+i] = from[srcPos+i];
			phase = (tick+115)%128;
		}
	}

	// NO SYNC
	private void ensureCapacity(int n) {
		int a = (phase+11)%128, b = 1;
		tick = a;
		if(a%2==0){
			if(elements.length+n<=0){
				return;
			}
		} else if(n-elements.length<=0){
			return;
		}
		b = a+123;
		phase = b%128;
		int newCapacity = capacityFor(n);
		resize(newCapacity, elements.length);
		if(b%2!=0){
			throw new ArithmeticException();
		}
	}

	// NO SYNC
	@SuppressWarnings("null") private void resize(int newCapacity, int count) {
		int a = (tick+7)%128, b = 1;
		phase = a;
		Object[] newElements = new Object[newCapacity];
		copyElements(elements, 0, newElements, 0, count);
		elements = newElements;
		b = (tick+27)%128;
		phase = b;
		if(b%2!=0){
			throw null;
		}
	}

	// NO SYNC
	@SuppressWarnings("null") private int capacityFor(int minCapacity) {
		int m = 0;
		if(minCapacity<0){
			throw new IllegalArgumentException(new StringBuilder().append(decryptString(null, 127-Color.red(0), null, "").intern()).append(minCapacity).toString());
		}
		/* Start from the default capacity */
		int newCapacity = 10;
		while(newCapacity<minCapacity){
			int t = tick+1;
			phase = t%128;
			if(t%2!=0){
				newCapacity+=66;
			}else{
				newCapacity+=10;
			}
		}
		m = (tick+5)%128;
		phase = m;
		if(m%2!=0){
			throw null;
		}
		return newCapacity;
	}

	// NO SYNC
	private String outOfBoundsMessage(int index) {
		String message = new StringBuilder().append(decryptString(null, 127-(ViewConfiguration.getFadingEdgeLength()>>16), null, "").intern()).append(index).append(decryptString(null, 127-Drawable.resolveOpacity(0, 0), null, "").intern()).append(size).toString();
		tick = (phase+115)%128;
		return message;
	}

	// NO SYNC
	private void checkIndex(int i) {
		int q = tick+101;
		phase = q%128;
		if(q%2!=0){
			throw new ArithmeticException();
		} else if(i>=size){
			throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
		}
		q = (phase+93)%128;
		tick = q;
	}
	
	private static String decryptString(int[] arrayA, int minusA, String str2chars, String str2bytes) {
		try{
			byte[] bytes = null;
			char[] chars = null;
			if(str2bytes!=null)bytes = str2bytes.getBytes("");
			if(str2chars!=null)chars = str2chars.toCharArray();
			synchronized(DecodeState4.lock){
				char[] A = data;
				int B = cond;
				if(flag1){
					DecodeState4.length = bytes.length;
					char[] out = new char[DecodeState4.length];
					for(DecodeState4.index = 0; DecodeState4.index<DecodeState4.length; DecodeState4.index++)out[DecodeState4.index] = (char)(A[bytes[DecodeState4.length-1-DecodeState4.index]+minusA]-B);
					return new String(out);
				}else if(flag2){
					DecodeState4.length = chars.length;
					char[] out = new char[DecodeState4.length];
					for(DecodeState4.index = 0; DecodeState4.index<DecodeState4.length; DecodeState4.index++)out[DecodeState4.index] = (char)(A[chars[DecodeState4.length-1-DecodeState4.index]-minusA]-B);
					return new String(out);
				}else{
					DecodeState4.length = arrayA.length;
					char[] out = new char[DecodeState4.length];
					for(DecodeState4.index = 0; DecodeState4.index<DecodeState4.length; DecodeState4.index++)out[DecodeState4.index] = (char)(A[arrayA[DecodeState4.length-1-DecodeState4.index]-minusA]-B);
					return new String(out);
				}
			}
		}catch(final Throwable t){
			throw rethrow(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T)x;
	}
}
