/*
 * Data-free event that UnzipTask.copyZip dispatches after the new zip is renamed into place.
 */
package unnamed;

public class CompletedEvent extends AppEvent
{
}
