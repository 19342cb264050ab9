package unnamed;

/**
 * Event with no data, dispatched when the device has not enough space for the job.
 */
public class OutOfMemoryEvent extends AppEvent
{
}
