/*
 * Wraps a single-value subscription so that only the first of success, error or dispose has any
 * effect, tracked by the done flag. Kind 0 forwards success and error to a SingleListener and, on
 * dispose, also runs the TransformingFlow2's dispose action. Kind 1 sends success to the source
 * Step and errors to the downstream Step. The upstream reference holds the disposer handed to
 * onSubscribe; dispose, or a subscription arriving after done is set, clears and disposes it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class GuardedObserver
   implements Disposer,
   SingleListener {
   public final byte kind;
   public final Object downstream;
   public final Object source;
   /**
    * Set once through compareAndSet(false, true); the caller that wins runs its terminal action
    * and later success, error or dispose calls do nothing.
    */
   public final AtomicBoolean done;
   /**
    * Starts null and receives the disposer from onSubscribe; getAndSet(null) before disposing
    * means it is disposed at most once even when two paths race.
    */
   public final AtomicReference upstream;

   public GuardedObserver(SingleListener downstream, TransformingFlow2 source) {
      this.kind = 0;
      this.downstream = downstream;
      this.source = source;
      this.done = new AtomicBoolean();
      this.upstream = new AtomicReference<>(null);
   }

   /**
    * Kind 1: downstream receives errors and source receives success values; only downstream is
    * null-checked.
    */
   public GuardedObserver(Step downstream, Step source) {
      this.kind = 1;
      downstream.getClass();
      this.downstream = downstream;
      this.source = source;
      this.done = new AtomicBoolean();
      this.upstream = new AtomicReference<>(null);
   }

   @Override
   public final void onSuccess(Object value) {
      byte kind = this.kind;
      AtomicBoolean done = this.done;
      switch (kind) {
         case 0:
            if (done.compareAndSet(false, true)) {
               ((SingleListener) this.downstream).onSuccess(value);
            }
            break;
         default:
            if (done.compareAndSet(false, true)) {
               ((Step) this.source).invoke(value);
            }
      }
   }

   @Override
   public final void dispose() {
      byte kind = this.kind;
      AtomicReference upstream = this.upstream;
      AtomicBoolean done = this.done;
      switch (kind) {
         case 0:
            if (done.compareAndSet(false, true)) {
               TransformingFlow2 flow = (TransformingFlow2) this.source;
               Object result;
               // The dispose action runs inside try so that a throw is captured as a
               // Result.Failure instead of escaping dispose.
               try {
                  ((CancelAction) flow.disposeAction).run();
                  result = kotlin.Unit.INSTANCE;
               } catch (Throwable t) {
                  result = new kotlin.Result.Failure(t);
               }

               SingleListener listener = (SingleListener) this.downstream;
               Throwable error = Results.exceptionOrNull(result);
               // On failure the upstream disposer is released first, then the error goes straight
               // to downstream even though done is already set.
               if (error != null) {
                  Disposer previous = (Disposer) upstream.getAndSet(null);
                  if (previous != null) {
                     previous.dispose();
                  }

                  listener.onError(error);
               }

               // On success upstream is disposed too, so each dispose that wins done releases the
               // upstream disposer.
               if (!(result instanceof kotlin.Result.Failure)) {
                  Disposer previous = (Disposer) upstream.getAndSet(null);
                  if (previous != null) {
                     previous.dispose();
                  }
               }
            }

            return;
         default:
            if (done.compareAndSet(false, true)) {
               Disposer previous = (Disposer) upstream.getAndSet(null);
               if (previous != null) {
                  previous.dispose();
               }
            }
      }
   }

   @Override
   public final void onSubscribe(Disposer disposer) {
      byte kind = this.kind;
      AtomicBoolean done = this.done;
      AtomicReference upstream = this.upstream;
      switch (kind) {
         // Kind 0 hands this wrapper to downstream as its disposer after storing upstream, so
         // cancelling from downstream goes through dispose.
         case 0:
            // Spins until the disposer is stored or another non-null disposer already occupies the
            // slot; in that case the new one is not kept.
            while (!upstream.compareAndSet(null, disposer) && upstream.get() == null) {
            }

            // If done was set before the disposer arrived, the stored disposer is released at once
            // so a late subscription does not stay open.
            if (done.get()) {
               Disposer previous = (Disposer) upstream.getAndSet(null);
               if (previous != null) {
                  previous.dispose();
               }
            }

            ((SingleListener) this.downstream).onSubscribe(this);
            break;
         // Kind 1 stores the disposer the same way but notifies no one.
         default:
            while (!upstream.compareAndSet(null, disposer) && upstream.get() == null) {
            }

            if (done.get()) {
               Disposer previous = (Disposer) upstream.getAndSet(null);
               if (previous != null) {
                  previous.dispose();
               }
            }
      }
   }

   @Override
   public final void onError(Throwable error) {
      byte kind = this.kind;
      Object downstream = this.downstream;
      switch (kind) {
         case 0:
            if (this.done.compareAndSet(false, true)) {
               ((SingleListener) downstream).onError(error);
            }

            return;
         default:
            if (this.done.compareAndSet(false, true)) {
               ((Step) downstream).invoke(error);
            }
      }
   }
}
