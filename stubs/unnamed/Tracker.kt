// Stand-in for the hosted analytics service's tracker type as the component provides it (renamed
// Tracker in the app).
package unnamed

interface Tracker
