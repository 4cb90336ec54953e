/*
 * Abstract ConstraintLayout subclass implementing BindableView whose constructor passes the
 * superclass a null context; DEFAULT_VALUE is zero.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout
  extends ConstraintLayout
  implements BindableView
{
  public static final int DEFAULT_VALUE;
  
  static
  {
    DEFAULT_VALUE = 0;
  }
  
  protected BaseConstraintLayout()
  {
    super(null);
  }
}
