/*
 * Names three kinds of write operation. Their ordinals follow the declaration order.
 */
package unnamed;

public enum WriteOperation {
   AppendOne,
   AppendMany,
   UpdateOne;
}
