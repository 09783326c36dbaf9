/*
 * Carries no data; only its type matters to whoever posts or receives it.
 */
package unnamed;

public class AdPurchasedEvent {
}
