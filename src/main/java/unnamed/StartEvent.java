package unnamed;

/**
 * Event with no associated payload, dispatched when an entry is written and the next may start.
 */
public class StartEvent extends AppEvent
{
}
