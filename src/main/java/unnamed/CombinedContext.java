/*
 * Models a coroutine context as a left-leaning chain, where each node pairs its newest element
 * with a left context that is either another node or a single element. Lookup, key removal and
 * equality walk the chain from the newest element leftward, without recursion in lookup. Fold
 * recurses left first, so the oldest element is handed to the operation before the newer ones.
 * Both plus and toString are built on fold, using ContextFold with kinds 1 and 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
	public final CoroutineContext left;

	public final Element element;

	public CombinedContext(Element element, CoroutineContext left) {
		this.left = left;
		this.element = element;
	}

	@Override
	public boolean equals(Object other) {
		boolean result;

		if (this != other) {
			if (other instanceof CombinedContext) {
				CombinedContext combinedContext = (CombinedContext) other;
				// Both counts start at 2 because the innermost node holds two elements. A chain of
				// three elements, node(c, node(b, a)), is counted as 3.
				int size = 2;
				int thisSize = 2;

				CombinedContext cur = combinedContext;

				while (true) {
					CoroutineContext left = cur.left;

					if (left instanceof CombinedContext) {
						cur = (CombinedContext) left;
					} else {
						cur = null;
					}

					if (cur == null) {
						cur = this;

						while (true) {
							left = cur.left;

							if (left instanceof CombinedContext) {
								cur = (CombinedContext) left;
							} else {
								cur = null;
							}

							if (cur == null) {
								break;
							}

							++thisSize;
						}

						// Chains of different length cannot hold the same set of elements, so only
						// equal sizes go on to the element check.
						if (size == thisSize) {
							cur = this;

							while (true) {
								// Order is ignored: each element of this chain only has to be
								// found under its key in the other chain.
								Element r = combinedContext.get(cur.element.getKey());
								if (!Intrinsics.areEqual(r, cur.element)) {
									result = false;
									break;
								}

								left = cur.left;

								if (!(left instanceof CombinedContext)) {
									// The end of the chain is cast to Element, so left must be a
									// single element whenever it is not another node.
									r = combinedContext.get(((Element) left).getKey());
									result = Intrinsics.areEqual(r, left);
									break;
								}

								cur = (CombinedContext) left;
							}

							if (result) {
								result = true;
							} else {
								result = false;
							}
						} else {
							result = false;
						}

						return result;
					}

					++size;
				}
			} else {
				result = false;
			}
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public int hashCode() {
		int leftHash = this.left.hashCode();
		// Summing the hashes ignores order, which matches equals comparing elements by key rather
		// than by position.
		return leftHash + this.element.hashCode();
	}

	@Override
	public CoroutineContext minusKey(Key key) {
		Element element = this.element;
		Element r = element.get(key);
		CoroutineContext left = this.left;
		CoroutineContext newLeft;
		// A match on this node's key drops it by returning left as is. If left does not change,
		// this same instance is returned. If left becomes empty, the lone element is returned
		// instead of a one-element node.
		return r != null ? left : ((newLeft = left.minusKey(key)) == left ? this : (newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, newLeft)));
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		// Adding an empty context returns this unchanged, without folding.
		return context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, new ContextFold((byte) 1));
	}

	@Override
	public Element get(Key key) {
		CombinedContext cur = this;

		Object found;
		while (true) {
			Element r = cur.element.get(key);

			if (r != null) {
				found = r;
				break;
			}

			CoroutineContext left = cur.left;

			if (!(left instanceof CombinedContext)) {
				// At the end of the chain, the lookup falls through to the last element, which may
				// return null.
				found = left.get(key);
				break;
			}

			cur = (CombinedContext) left;
		}

		return (Element) found;
	}

	@Override
	public Object fold(Object initial, Function2 operation) {
		// The left context is folded first, so the accumulator has already seen every older
		// element when this node's element is applied.
		return operation.invoke(this.left.fold(initial, operation), this.element);
	}

	@Override 
	public String toString() {
		StringBuilder builder = new StringBuilder("[");
		builder.append((String) fold("", new ContextFold((byte) 0)));
		builder.append(']');
		return builder.toString();
	}
}
