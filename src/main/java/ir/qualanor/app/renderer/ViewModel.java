package ir.qualanor.app.renderer;

/**
 * An item of a renderer list; the adapter picks the renderer by the item's class.
 */
public interface ViewModel {
}
