package unnamed;

/** The button of a ChoiceDialog that was pressed. */
public enum DialogAction {
    POSITIVE
}
