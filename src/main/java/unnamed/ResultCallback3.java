/*
 * Abstract callback with one method that receives a result typed as Object.
 */
package unnamed;

public abstract class ResultCallback3 {
      public abstract void onResult(Object billingResult);
}
