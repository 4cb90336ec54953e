/*
 * Remote object registered under the IObjectWrapper descriptor string, carrying one arbitrary
 * wrapped object.
 */
package unnamed;

public final class ObjectWrapper extends RemoteBase 
{
	public final Object wrapped;
	  
	public ObjectWrapper(final Object wrapped) 
	{
    	super("com.google.android.gms.dynamic.IObjectWrapper");
    	this.wrapped = wrapped;
  	}
}
