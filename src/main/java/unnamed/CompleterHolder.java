/*
 * Links a completer to ResolvableFuture. set and setException complete the handle's future and, if
 * it accepts, drop all references. If the holder is garbage collected first, finalize fails an
 * unfinished handle future with CompleterException naming the tag, and resolves the separate
 * future with null when neither set method ran.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

public final class CompleterHolder
{

    public ResolvableFuture future;
    public CompleterHandle completer;
    public Object value;
    public boolean completed;

    @Override
    public final void finalize()
    {
        CompleterHandle handle = completer;
        if(handle != null)
        {
            ResolvableFuture basefuture = handle.future;
            if(!basefuture.isDone())
            {
                CompleterException exception = new CompleterException((new StringBuilder("The completer object was garbage collected - this future would otherwise never complete. The tag was: ")).append(value).toString(), (byte)1);
                basefuture.setException(exception);
            }
        }
        if(!completed)
        {
            ResolvableFuture pending = future;
            if(pending != null)
                pending.set(null);
        }
    }

    public final void set(Object obj)
    {
        completed = true;
        CompleterHandle handle = completer;
        // References are dropped only when the future takes the value; if it was already done, the
        // fields stay, but completed is still true.
        if(handle != null && handle.future.set(obj))
        {
            value = null;
            completer = null;
            future = null;
        }
    }

    public final void setException(Throwable throwable)
    {
        completed = true;
        CompleterHandle handle = completer;
        if(handle != null && handle.future.setException(throwable))
        {
            value = null;
            completer = null;
            future = null;
        }
    }
}
