package unnamed;

/*
 * Just little define enums for possible Sentiment
 */
public enum Sentiment
{
    /**
     * The trailing comma is legal and adds no constant.
     */
    POSITIVE, NEUTRAL, NEGATIVE,
}
