package unnamed;

/**
 * Adds no behaviour or state. It differs from EditAction only in type.
 */
public class CaretCommand extends EditAction
{
	public CaretCommand(EditableItem overlay)
	{
		super(overlay);
	}
}
