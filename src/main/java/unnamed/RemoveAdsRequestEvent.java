/*
 * An event with no fields; its type alone is the whole message.
 */
package unnamed;

public class RemoveAdsRequestEvent {
}
