package common;

/**
 * The header part that app.document's holders keep a reference to; they read no member of it.
 */
public class Header
{
}
