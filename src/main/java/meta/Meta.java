package meta;

/**
 * The meta part that app.document's holders keep a reference to; they read no member of it.
 */
public class Meta
{
}
