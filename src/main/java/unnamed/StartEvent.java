package unnamed;

/**
 * Event with no associated payload.
 */
public class Placeholder extends AppEvent
{
}
