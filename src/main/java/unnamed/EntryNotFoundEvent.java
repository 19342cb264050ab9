package unnamed;

/**
 * Event with no data, dispatched when the archive has no further entry to extract.
 */
public class EntryNotFoundEvent extends AppEvent
{
}
