/*
 * Abstract EditCommand subtype shared by background and overlay image change commands.
 */
package unnamed;

public abstract class BackgroundAction extends EditCommand
{}
